/*
 * Receives reply and indication calls and turns them into app updates. Most post a SetArgType
 * through AppEvent under a message chosen from the reply code, and some post sticky EventBus
 * events. The device-discovery and connection callbacks also write AlbeliaInfo rows through the
 * shared greenDAO session and a token flag in preferences, and several callbacks only log. Every
 * MNC method returns true. Routing depends on integer codes such as 0x10, 0x50 and those between
 * 0xB1 and 0xBB, so a new code falls into each method's default branch.
 */
package cn.com.albelia.jniengine;

import android.os.Build;
import android.support.annotation.Keep;
import android.util.Log;

import cn.com.albelia.application.MyApplication;
import cn.com.albelia.domain.AlbeliaInfo;
import cn.com.albelia.greendao.gen.AlbeliaInfoDao;
import cn.com.albelia.utils.PrefUtils;
import cn.com.albelia.utils.UiUtils;
import cn.com.albelia.widget.AppEvent;
import cn.com.albelia.widget.IpEventType;
import cn.com.albelia.widget.OptionsEventType;
import cn.com.albelia.widget.OptionsEventTypes;
import cn.com.albelia.widget.SetArgType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 接口实现类
 * 
 */
public class jvapi {
	public jvapi() {
	}
	@Keep
	public long getRuntimeMemorySize() {
		return Runtime.getRuntime().freeMemory();
	}

	/**
	 * Returns the user-visible Android release string of the running device.
	 */
	@Keep
	public static String getBuildVersion() {
		return android.os.Build.VERSION.RELEASE;
	}

	/**
	 * Messages containing "error" in any letter case are dropped silently; all others go to the
	 * info log under the JniHandler tag.
	 */
	@Keep
	private void updateStatus(String msg) {
		if (msg.toLowerCase().contains("error")) {
		} else {
			Log.i("JniHandler", "Native Msg: " + msg);
		}
	}

	/**
	 * app搜索到设备回调
	 * to_se：类型（0或1时写入数据库） from_se：MiniCC编号
	 * mate：AlbeLia16的MAC地址 mvsip：AlbeLia16的ip versionnum：版本号 appmac：移动端MAC
	 */
	public boolean MNCDeviceQueryIndication(int to_se, String from_se,
			String mate, String mvsip, String versionnum, String appmac) {
		Log.d("---", "query" + appmac + "   device type:");
		Log.d("---", "query" + mate);
		// Any other to_se value leaves the database untouched, and the method still returns true.
		if (to_se == 0 || to_se == 1) {
			// 数据库添加
			AlbeliaInfoDao albeliaInfoDao = MyApplication.getInstances()
					.getDaoSession().getAlbeliaInfoDao();
			// Rows are matched on Miniccnum against from_se, not against the mate MAC.
			QueryBuilder<AlbeliaInfo> qb = albeliaInfoDao.queryBuilder().where(
					AlbeliaInfoDao.Properties.Miniccnum.eq(from_se));
			// A device is keyed by from_se. A new number inserts a row named "AlbeLia". A known
			// number only refreshes its IP, and the stored MAC, version and appmac stay as first
			// recorded.
			if (qb.buildCount().count() == 0) {
				AlbeliaInfo mini = new AlbeliaInfo();
				// A null id lets greenDAO assign the key on insert.
				mini.setId(null);
				mini.setMiniccname("AlbeLia");
				mini.setMiniccnum(from_se);
				mini.setMinimacnum(mate);
				mini.setMiniccip(mvsip);
				mini.setMiniversionnum(versionnum);
				mini.setAppmac(appmac);
				albeliaInfoDao.insert(mini);
			} else {
				AlbeliaInfo albeliaInfo = qb.unique();
				albeliaInfo.setMiniccip(mvsip);
				albeliaInfoDao.update(albeliaInfo);
			}
			

		}
		return true;
	}

	/**
	 * 开关机、音量控制
	 * argname：消息id
	 * ret：0（操作成功）非0（操作失败错误码）
	 */
	public boolean MNCSetArgReply(String mate, int devname, int argname, int ret) {
		Log.d("---", "result interface reply" + ret);
		// 0x10 posts an OptionsEventType and every other devname posts an OptionsEventTypes. Both
		// branches first post the same config event carrying ret, and argname travels only in the
		// sticky event.
		if (devname == 0x10) {
            SetArgType event = new SetArgType(ret, "", 0);
            AppEvent.post(AppEvent.Message.config, event);
			// postSticky keeps the latest event of this class, so subscribers that register later
			// still receive it; ret is sent as text, for example 0 becomes "0".
			EventBus.getDefault().postSticky(
					new OptionsEventType(ret + "", argname));
		} else {
            SetArgType event = new SetArgType(ret, "", 0);
            AppEvent.post(AppEvent.Message.config, event);
            EventBus.getDefault().postSticky(
                    new OptionsEventTypes(ret + "", argname));
		}
		return true;
	}

	public boolean MNCStateQueryReply(String mate, int devType, int controlType, String data) {
        SetArgType event = new SetArgType(controlType, data, 0);
        Log.d("---", "matrix" + controlType);
        // controlType 8 goes to mixquery, 13 goes to priquery and any other value goes to
        // statequery; the event holds controlType and the raw data in every case.
        if(controlType==8){
            AppEvent.post(AppEvent.Message.mixquery, event);
        }else if(controlType==13){
            AppEvent.post(AppEvent.Message.priquery, event);
        }else {
            AppEvent.post(AppEvent.Message.statequery, event);
        }
        return true;
	}

	/**
	 * 设备控制的回复
	 */
	public boolean MNCControlReply(String mate, int to_se, int attr_name,
			int sensor_name, String attr_value) {
		Log.d("---", "result control reply" + sensor_name);
		Log.d("---", "infType control reply"+ to_se);

		// Every branch posts on controldev with attr_name as the third field, and they differ only
		// in the first two. Example: to_se 0xB4, sensor_name 5 and attr_name 2 give SetArgType(0,
		// "5", 2), while 0xB3 gives SetArgType(5, "", 2).
		if (to_se == 0xB4 ) {
            SetArgType event = new SetArgType(0, sensor_name + "", attr_name);
            AppEvent.post(AppEvent.Message.controldev, event);

		}else if(to_se == 0xB3){
            SetArgType event = new SetArgType(sensor_name, "", attr_name);
            AppEvent.post(AppEvent.Message.controldev, event);
		} else if(to_se == 0xB9||to_se ==0xBA||to_se==0xBB){
            SetArgType event = new SetArgType(sensor_name, attr_value, attr_name);
            AppEvent.post(AppEvent.Message.controldev, event);
		}else {
            // Unlisted codes are handled the same way as 0xB4.
            SetArgType event = new SetArgType(0, sensor_name + "", attr_name);
            AppEvent.post(AppEvent.Message.controldev, event);
		}

		return true;
	}

	/**
	 * 获取sensor传感器的回复
	 * to_se：消息类型 sensor_name：结果码 resultVal：返回值（to_se为0x50时不使用）
	 */
	public boolean MNCTrainingReply(String mate, int to_se, int attr_name,
			int sensor_name, String resultVal) {
		Log.d("---", sensor_name+ "result");
		Log.d("---", resultVal+ "resultVal");
		Log.d("---", to_se + "infType");
		// Both branches post on wireless with sensor_name as the code.
		if (to_se == 0x50) {
            SetArgType event = new SetArgType(sensor_name, "", 0);
            AppEvent.post(AppEvent.Message.wireless, event);
		} else {
            SetArgType event = new SetArgType(sensor_name, resultVal, 0);
            AppEvent.post(AppEvent.Message.wireless, event);
		}
		return true;
	}

	/**
	 * 获取接口信息的回复
	 */
	public boolean MNCSetQueryReply(String mate, int to_se, int type, String ret) {
		Log.d("---", "interquery result" + ret);
		Log.d("---", "interquery infNumber" + type);
        SetArgType event = new SetArgType(type, ret, 0);
        // 0x10 is not matched by the chain below, so it also reaches the final else: one 0x10
        // reply posts interquery and then interconfig.
        if (to_se == 0x10) {
            AppEvent.post(AppEvent.Message.interquery, event);
        }
        // 0xB1, 0xB9 and 0xBB go to interquery, 0xBA goes to lightquery, and any other code goes
        // to interconfig.
        if (to_se == 0xB1) {
            AppEvent.post(AppEvent.Message.interquery, event);
        } else if (to_se == 0xB9) {
            AppEvent.post(AppEvent.Message.interquery,event);
        } else if (to_se == 0xBA) {
            AppEvent.post(AppEvent.Message.lightquery,event);
        } else if (to_se == 0xBB) {
            AppEvent.post(AppEvent.Message.interquery,event);
        } else {
            AppEvent.post(AppEvent.Message.interconfig,event);
        }
        return true;

	}

	/**
	 * 连接状态通知
	 */
	public boolean MNCStateNotify(String mate, int type) {
		Log.d("---", "state" + type);
		AlbeliaInfoDao albeliaInfoDao = MyApplication.getInstances()
				.getDaoSession().getAlbeliaInfoDao();
		QueryBuilder<AlbeliaInfo> qb = albeliaInfoDao.queryBuilder().where(
				AlbeliaInfoDao.Properties.Miniccnum.eq(mate));

		// 0x06 means offline. An unknown mate has no stored row to mark, so only the token flag
		// is written.
		if (type == 0x06) {
			// 离线
			AlbeliaInfo albeliaInfo = qb.unique();
			// unique() gives null when no row matches mate.
			if (albeliaInfo != null) {
				albeliaInfo.setIslogin("已离线");
				albeliaInfoDao.update(albeliaInfo);
			}
			PrefUtils.putString(UiUtils.getContext(), "token", "异常");

		} else {
			// 在线
			PrefUtils.putString(UiUtils.getContext(), "token", "正常");
		}

        // The connect event is posted for every type and carries the type code and mate.
        SetArgType event = new SetArgType(type, mate, 0);
        AppEvent.post(AppEvent.Message.connect, event);
		return true;
	}

	/**
	 * 接口配置信息，按1024字符分段输出日志
	 */
	public boolean MNCRetrieveConfigurationReply(String to_se, byte[] data) {
		// The bytes are decoded with the platform default charset.
		String subStr = new String(data);
		int pageSize=1024;
		// Each slice ends at i plus 1024, or at the text's end when fewer characters remain.
		// Example: 2500 characters log as 0–1024, 1024–2048 and 2048–2500. Empty data logs one
		// empty slice.
		for (int i = 0; i <= subStr.length(); i = i + pageSize) {
			int endIndex = i + pageSize;
			if (subStr.length() - i < 1024) {
				endIndex = i + (subStr.length() - i);
			}
			String substring = subStr.substring(i, endIndex);
			Log.d("---", "获取配置信息sub str:" + substring);
		}
        // The whole decoded text, not the slices, is posted on getconfig.
        SetArgType event = new SetArgType(0, subStr, 0);
        AppEvent.post(AppEvent.Message.getconfig, event);
		return true;
	}

	/**
	 * This reply and the scene, panel-event and IR panel-event replies below only log; nothing is
	 * forwarded.
	 */
	public boolean MNCStoreConfigurationReply(String to_se, boolean mate) {
		Log.d("---", "save config " + mate);
		return true;
	}

	public boolean MNCSceneControlReply(String to_se, int mate) {
		Log.d("---", "scene control reply" + mate);
		return true;
	}

	public boolean MNCWBEventSetReply(String to_se, int mate, int mate2,
			int mate3, int mate4) {
		Log.d("---", "panel event" + mate4);
		return true;
	}

	public boolean MNCWBPropertySetReply(String to_se, int mate, int mate2) {
		Log.d("---", "当前配置的面板按钮总数的回调" + mate2);
        // Only mate2 is forwarded, as text, on paneltype; to_se and mate are ignored.
        SetArgType event = new SetArgType(0, mate2 + "", 0);
        AppEvent.post(AppEvent.Message.paneltype, event);
		return true;
	}

	public boolean MNCWBIrEventSetReply(String to_se, int mate, int mate2,
			int mate4) {
		Log.d("---", "ir panel event" + mate4);
		return true;
	}

	/**
	 * 修改ip的回复
	 */
	public boolean MNCIpAddrModificationReply(int to_se, String mate,
			boolean mate2) {
		Log.d("---", "modify ip" + mate + "   device type:" + to_se);
		// The event is sticky, so a screen that subscribes after the reply still gets mate and
		// mate2.
		EventBus.getDefault().postSticky(new IpEventType(mate, mate2));
		return true;
	}
}
