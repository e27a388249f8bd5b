/*
 * Imports a device configuration written as XML and rewrites the local greenDAO tables for the
 * device serial that arrives in the intent. The XML comes either from the text box or from the
 * device, fetched with the request link. analysisConfig parses the XML with an XStream limited to
 * the listed bean types and compares the file's serial with miniccnum. On a match, or after the
 * user confirms a mismatch, it calls import_config. import_config deletes the device's rows in
 * eleven tables, then inserts interfaces, devices and their options, scenes and their actions,
 * panels and their actions, and IR entries, pushing interface types and parameters to the device
 * through jniapi in import mode. A fetched configuration arrives as a sticky AppEvent on the main
 * thread and takes the same parse path, and the sign extra decides whether the screen then closes
 * or opens HomeActivity.
 */
package cn.com.albelia.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.albelia.R;
import cn.com.albelia.application.MyApplication;
import cn.com.albelia.base.BaseActivity;
import cn.com.albelia.domain.AudioInfo;
import cn.com.albelia.domain.DevOptionPanel;
import cn.com.albelia.domain.DevOptionScene;
import cn.com.albelia.domain.DeviceControlInfo;
import cn.com.albelia.domain.DeviceInfo;
import cn.com.albelia.domain.InfraredInfo;
import cn.com.albelia.domain.InterSettingInfo;
import cn.com.albelia.domain.MatrixInfo;
import cn.com.albelia.domain.PanelInfo;
import cn.com.albelia.domain.PhyInterInfo;
import cn.com.albelia.domain.SceneInfo;
import cn.com.albelia.greendao.gen.AudioInfoDao;
import cn.com.albelia.greendao.gen.DevOptionPanelDao;
import cn.com.albelia.greendao.gen.DevOptionSceneDao;
import cn.com.albelia.greendao.gen.DeviceControlInfoDao;
import cn.com.albelia.greendao.gen.DeviceInfoDao;
import cn.com.albelia.greendao.gen.InfraredInfoDao;
import cn.com.albelia.greendao.gen.InterSettingInfoDao;
import cn.com.albelia.greendao.gen.MatrixInfoDao;
import cn.com.albelia.greendao.gen.PanelInfoDao;
import cn.com.albelia.greendao.gen.PhyInterInfoDao;
import cn.com.albelia.greendao.gen.SceneInfoDao;
import cn.com.albelia.jniengine.jniapi;
import cn.com.albelia.utils.PrefUtils;
import cn.com.albelia.utils.StringUtils;
import cn.com.albelia.utils.UiUtils;
import cn.com.albelia.widget.AppEvent;
import cn.com.albelia.widget.SetArgType;
import cn.com.albelia.xml.AudiosBean;
import cn.com.albelia.xml.DevAllBean;
import cn.com.albelia.xml.DevBean;
import cn.com.albelia.xml.InfraredInfoBean;
import cn.com.albelia.xml.InterAllBean;
import cn.com.albelia.xml.InterBean;
import cn.com.albelia.xml.InterConfigBean;
import cn.com.albelia.xml.MatrixsBean;
import cn.com.albelia.xml.Albelia;
import cn.com.albelia.xml.OptionDevBean;
import cn.com.albelia.xml.PanelActionBean;
import cn.com.albelia.xml.PanelAllBean;
import cn.com.albelia.xml.PanelBean;
import cn.com.albelia.xml.SceneActionBean;
import cn.com.albelia.xml.SceneAllBean;
import cn.com.albelia.xml.SceneBean;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 导入配置文件界面
 */
public  class ImpSetActivity extends BaseActivity implements View.OnClickListener {

	/**导入配置文件*/
	@Bind(R.id.btn_import)
	Button btnImport;
	/**配置文件输入框*/
	@Bind(R.id.et_comprof)
	EditText etComprof;
	/**
	 * Tapping this view asks the device for its configuration in onClick; the reply is handled in
	 * onEvent.
	 */
	@Bind(R.id.tv_request_config)
	TextView tvRequestConfig;
	/**
	 * Anchor view passed to UiUtils.getShow and getStateShow for every message this screen shows.
	 */
	@Bind(R.id.ll_import)
	LinearLayout llImport;
	/**
	 * Set in onClick when a configuration request is sent and cancelled in onEvent; null until the
	 * first request.
	 */
	private Timer timer;
	/**
	 * Serial of the device being configured, read from the intent in initView; every delete and
	 * insert in import_config filters on it, every jniapi call targets it, and the parsed file's
	 * serial is compared with it.
	 */
	private String miniccnum;
	/**
	 * Intent extra that import_config reads when it finishes: "bind" only closes this screen, and
	 * any other non-null value opens HomeActivity.
	 */
	private String sign;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_imp_set);
		// Views must be bound before initView, initData and onEvent run, since all three use the
		// bound fields.
		ButterKnife.bind(this);
		MyApplication.activitys.add(this);
		UiUtils.getSDKVersion(this);
		// EventBus delivers a sticky AppEvent already on the bus to onEvent during register, so it
		// can arrive before initView has read miniccnum and sign.
		EventBus.getDefault().register(this);
		initView();
		initData();
	}

	/**
	 * Wires the import button: with a token and non-blank text, the trimmed XML goes to
	 * analysisConfig under a loading dialog; blank text or no token only shows a message on
	 * llImport.
	 */
	private void initData() {
		//导入配置文件
		btnImport.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (UiUtils.getToken())
				{
					String comstr = etComprof.getText().toString().trim();
					// Whitespace-only input is trimmed to empty here and never reaches the parser.
					if (!TextUtils.isEmpty(comstr))
					{
						try {
							showLoadingDialog();
							// Malformed XML, types outside the XStream whitelist, and any
							// exception import_config throws on the matching-serial path all land
							// in the catch below, which hides the dialog and reports a bad format.
							analysisConfig(comstr);
						}catch (Exception e)
						{
							e.printStackTrace();
							dismissLoadingDialog();
							UiUtils.getShow(llImport,getResources().getString(R.string.input_format_is_incorrect));
						}
					}
					else
					UiUtils.getShow(llImport,getResources().getString(R.string.Input_cannot_be_empty));
				}
				else
				{
					UiUtils.getStateShow(llImport);
				}

			}
		});
	}

	/**
	 * Reads miniccnum and sign from the launching intent; a missing extra leaves the field null,
	 * and the later equals calls on it then throw.
	 */
	private void initView() {
		tvCenter.setText(getResources().getString(R.string.bind_interface_import_dialog));
		Intent intent = getIntent();
		miniccnum = intent.getStringExtra("miniccnum");
		sign = intent.getStringExtra("sign");
		tvRequestConfig.setOnClickListener(this);
	}

	//解析xml文件
	@SuppressWarnings("unchecked")
	final void analysisConfig(String xml)
	{
		// A fresh XStream is built for each call, so aliases and permissions never carry over
		// between parses.
		XStream xstream = new XStream();
		// NONE goes first because adding it clears all permissions; the ones after it then admit
		// only null, primitives, any Collection and exactly the listed classes, and fromXML throws
		// on any element that maps to another type.
		xstream.addPermission(NoTypePermission.NONE);
		xstream.addPermission(NullPermission.NULL);
		xstream.addPermission(PrimitiveTypePermission.PRIMITIVES);
		xstream.allowTypeHierarchy(Collection.class);
		xstream.allowTypes(new Class[]{
				String.class,
				Albelia.class,
				InterBean.class,
				InterConfigBean.class,
				DevBean.class,
				OptionDevBean.class,
				SceneBean.class,
				SceneActionBean.class,
				PanelBean.class,
				PanelActionBean.class,
				MatrixsBean.class,
				AudiosBean.class,
				InfraredInfoBean.class
		});
		//别名
		xstream.alias("Albelia", Albelia.class);
		// Each alias maps an XML element name to a bean; for example, an element named device is
		// read into DevBean and one named para into InterConfigBean.
		xstream.alias("Interface", InterBean.class);
		xstream.alias("para", InterConfigBean.class);
		xstream.alias("device", DevBean.class);
		xstream.alias("option", OptionDevBean.class);
		xstream.alias("scene", SceneBean.class);
		xstream.alias("actions", SceneActionBean.class);
		xstream.alias("panel", PanelBean.class);
		xstream.alias("panelaction", PanelActionBean.class);
		xstream.alias("matrix", MatrixsBean.class);
		xstream.alias("audio", AudiosBean.class);
		xstream.alias("index", InfraredInfoBean.class);
		//属性
		xstream.useAttributeFor(Albelia.class, "serial");
		// Each field named in these calls is read from an XML attribute of its element, for
		// example serial and netID on the root element, rather than from a child element.
		xstream.useAttributeFor(Albelia.class, "version");
		xstream.useAttributeFor(Albelia.class, "timestamp");
		xstream.useAttributeFor(Albelia.class, "ipAddress");
		xstream.useAttributeFor(Albelia.class, "macAddress");
		xstream.useAttributeFor(Albelia.class, "isBindInter");
		xstream.useAttributeFor(Albelia.class, "netID");
		
		xstream.useAttributeFor(InterBean.class, "port");
		xstream.useAttributeFor(InterBean.class, "type");
		
		xstream.useAttributeFor(InterConfigBean.class, "type");
		xstream.useAttributeFor(InterConfigBean.class, "deploy");
		xstream.useAttributeFor(InterConfigBean.class, "code");
		
		xstream.useAttributeFor(DevBean.class, "category");
		xstream.useAttributeFor(DevBean.class, "imageName");
		xstream.useAttributeFor(DevBean.class, "type");
		xstream.useAttributeFor(DevBean.class, "port");
		xstream.useAttributeFor(DevBean.class, "devicetype");
		xstream.useAttributeFor(DevBean.class, "devSerialNumber");
		xstream.useAttributeFor(DevBean.class, "routeTime");
		
		xstream.useAttributeFor(OptionDevBean.class, "name");
		xstream.useAttributeFor(OptionDevBean.class, "data");
		xstream.useAttributeFor(OptionDevBean.class, "time");
		xstream.useAttributeFor(OptionDevBean.class, "index");
		xstream.useAttributeFor(OptionDevBean.class, "identifyopt");
		xstream.useAttributeFor(OptionDevBean.class, "isHex");
		
		xstream.useAttributeFor(SceneBean.class, "name");
		xstream.useAttributeFor(SceneBean.class, "time");
		xstream.useAttributeFor(SceneBean.class, "isUsing");
		xstream.useAttributeFor(SceneBean.class, "sceneID");
		xstream.useAttributeFor(SceneBean.class, "isdefault");
		
		xstream.useAttributeFor(SceneActionBean.class, "device");
		xstream.useAttributeFor(SceneActionBean.class, "delay");
		xstream.useAttributeFor(SceneActionBean.class, "option");
		xstream.useAttributeFor(SceneActionBean.class, "optionvalues");
		xstream.useAttributeFor(SceneActionBean.class, "imageName");
		xstream.useAttributeFor(SceneActionBean.class, "interfacename");
		xstream.useAttributeFor(SceneActionBean.class, "para");
		xstream.useAttributeFor(SceneActionBean.class, "IRCode");
		xstream.useAttributeFor(SceneActionBean.class, "deviceType");
		xstream.useAttributeFor(SceneActionBean.class, "isHex");
		xstream.useAttributeFor(SceneActionBean.class, "devPanelName");
		xstream.useAttributeFor(SceneActionBean.class, "channelNum");
		xstream.useAttributeFor(SceneActionBean.class, "devSerialNumber");
		xstream.useAttributeFor(SceneActionBean.class, "identifyopt");
		
		xstream.useAttributeFor(PanelBean.class, "panelname");
		xstream.useAttributeFor(PanelBean.class, "btnname");
		xstream.useAttributeFor(PanelBean.class, "isConfig");
		xstream.useAttributeFor(PanelBean.class, "panelID");
		xstream.useAttributeFor(PanelBean.class, "lockType");
		xstream.useAttributeFor(PanelBean.class, "lockValues");
		xstream.useAttributeFor(PanelBean.class, "btnIndex");
		xstream.useAttributeFor(PanelBean.class, "btnTitleChanged");
		xstream.useAttributeFor(PanelBean.class, "IRIndex");
		xstream.useAttributeFor(PanelBean.class, "portNum");
		
		
		// PanelActionBean takes the same attributes as SceneActionBean plus controltype, so both
		// kinds of action carry para, IRCode, isHex and the rest in the same form.
		xstream.useAttributeFor(PanelActionBean.class, "device");
		xstream.useAttributeFor(PanelActionBean.class, "controltype");
		xstream.useAttributeFor(PanelActionBean.class, "delay");
		xstream.useAttributeFor(PanelActionBean.class, "option");
		xstream.useAttributeFor(PanelActionBean.class, "optionvalues");
		xstream.useAttributeFor(PanelActionBean.class, "imageName");
		xstream.useAttributeFor(PanelActionBean.class, "interfacename");
		xstream.useAttributeFor(PanelActionBean.class, "para");
		xstream.useAttributeFor(PanelActionBean.class, "IRCode");
		xstream.useAttributeFor(PanelActionBean.class, "deviceType");
		xstream.useAttributeFor(PanelActionBean.class, "isHex");
		xstream.useAttributeFor(PanelActionBean.class, "channelNum");
		xstream.useAttributeFor(PanelActionBean.class, "devSerialNumber");
		xstream.useAttributeFor(PanelActionBean.class, "devPanelName");
		xstream.useAttributeFor(PanelActionBean.class, "identifyopt");
		
		xstream.useAttributeFor(MatrixsBean.class, "importtype");
		xstream.useAttributeFor(MatrixsBean.class, "importvalues");
		xstream.useAttributeFor(MatrixsBean.class, "outtype");
		xstream.useAttributeFor(MatrixsBean.class, "outvalues");
		xstream.useAttributeFor(MatrixsBean.class, "mixtype");
		xstream.useAttributeFor(MatrixsBean.class, "mixvalues");
		xstream.useAttributeFor(MatrixsBean.class, "prioritytype");
		xstream.useAttributeFor(MatrixsBean.class, "priorityvalues");
		
		xstream.useAttributeFor(AudiosBean.class, "type");
		xstream.useAttributeFor(AudiosBean.class, "typevalues");

		xstream.useAttributeFor(InfraredInfoBean.class, "indexID");
		xstream.useAttributeFor(InfraredInfoBean.class, "codeOrder");
		xstream.useAttributeFor(InfraredInfoBean.class, "devname");
		xstream.useAttributeFor(InfraredInfoBean.class, "devcontrol");
		xstream.useAttributeFor(InfraredInfoBean.class, "intertype");

		//解析文件
		final Albelia albelia = (Albelia) xstream.fromXML(xml);
		//对比所选设备和配置文件中的设备sn是否一致
		final String serial = albelia.getSerial();
		// equals is called on miniccnum, so a file without a serial takes the mismatch branch
		// instead of throwing. On a match the import runs at once; on a mismatch it waits for the
		// user to confirm.
		if (miniccnum.equals(serial))
		{
			showLoadingDialog();
			if (!StringUtils.isEmpty(albelia.getNetID()))
			{
				// The file's netID is stored per device under "NETID_" plus the serial, for
				// example key NETID_X1 for serial X1; an empty netID leaves any stored value
				// untouched.
				PrefUtils.putString(this,"NETID_"+serial,albelia.getNetID());
			}
			import_config(albelia,"import");
		}
		else
		{
			// analysisConfig returns while this dialog is open, so the caller's try no longer
			// surrounds import_config; that is why the confirm handler below catches exceptions
			// itself.
			final AlertDialog dialog = UiUtils.getDialog(this, R.layout.dialog_search);
			TextView tv_protext = (TextView) dialog.findViewById(R.id.tv_protext);//配置文件的sn与当前设备的sn是否一致弹框
			TextView tv_center_dialog = (TextView) dialog.findViewById(R.id.tv_center_dialog);//配置文件
			TextView tv_cancel_search = (TextView) dialog.findViewById(R.id.tv_cancel_search);//否
			TextView tv_research = (TextView) dialog.findViewById(R.id.tv_research);//是
			tv_protext.setText(getResources().getString(R.string.current_import_config));
			tv_center_dialog.setText(getResources().getString(R.string.current_import_config_half));
			tv_cancel_search.setText(getResources().getString(R.string.no));
			tv_research.setText(getResources().getString(R.string.of_course));

			//取消
			tv_cancel_search.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Declining discards the parsed configuration; the database has not been
					// touched at this point.
					dialog.dismiss();
					dismissLoadingDialog();
				}
			});
			//确定
			tv_research.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showLoadingDialog();

					if (!StringUtils.isEmpty(albelia.getNetID())) {
						PrefUtils.putString(UiUtils.getContext(), "NETID_" + serial, albelia.getNetID());
					}
					try {
						import_config(albelia,"import");
					}catch (Exception e)
					{
						e.printStackTrace();
						dismissLoadingDialog();
						UiUtils.getShow(llImport,getResources().getString(R.string.input_format_is_incorrect));
					}

				}
			});
		}

	}
	//导入配置文件
	@SuppressWarnings("unchecked")
	final void import_config(Albelia albelia, String mode)
	{
		//处理数据，先删除本地数据库配置，在添加更新配置
		//接口物理绑定
		QueryBuilder<PhyInterInfo> queryBuilder = phyInterInfoDao.queryBuilder().
				where(PhyInterInfoDao.Properties.Miniccnum.eq(miniccnum));
		// Each delete group follows one pattern: count the device's rows and, if there are any,
		// list them and delete each by primary key. All deletes run before any insert, so the file
		// replaces the device's configuration rather than merging with it. Every delete and insert
		// is its own DAO call, so an exception later in this method leaves whatever was already
		// deleted or inserted in place.
		if (queryBuilder.count() != 0)
		{
			List<PhyInterInfo> phyList = queryBuilder.list();
			for (int i=0;i<phyList.size();i++)
			{
				phyInterInfoDao.deleteByKey(phyList.get(i).getId());
			}
		}
		//远程设置串口
		QueryBuilder<InterSettingInfo> setBuilder = interSettingInfoDao.queryBuilder().
				where(InterSettingInfoDao.Properties.Miniccnum.eq(miniccnum));
		// Interface parameter rows are cleared here because each para entry in the file is
		// inserted again for its interface below.
		if (setBuilder.count() != 0)
		{
			List<InterSettingInfo> settingInfos = setBuilder.list();
			for (int j=0;j<settingInfos.size();j++)
			{
				interSettingInfoDao.deleteByKey(settingInfos.get(j).getId());
			}
		}

		//绑定设备
		QueryBuilder<DeviceInfo> deviceBuilder = deviceInfoDao.queryBuilder().where
				(DeviceInfoDao.Properties.Miniccnum.eq(miniccnum));
		// Device rows and their control rows are cleared separately; a control row is linked to
		// its device only by serial and device name, not by id.
		if (deviceBuilder.count() != 0)
		{
			List<DeviceInfo> list = deviceBuilder.list();
			for (int j=0;j<list.size();j++)
			{
				//删除全部单个设备
				deviceInfoDao.deleteByKey(list.get(j).getId());
			}
		}
		//绑定设备控制
		QueryBuilder<DeviceControlInfo> deviceCtrBuilder = deviceControlInfoDao.queryBuilder().
				where(DeviceControlInfoDao.Properties.Miniccnum.eq(miniccnum));
		if (deviceCtrBuilder.count() != 0)
		{
			List<DeviceControlInfo> lists = deviceCtrBuilder.list();
			for (int j=0;j<lists.size();j++)
			{
				//删除全部设备控制
				deviceControlInfoDao.deleteByKey(lists.get(j).getId());
			}
		}
		//场景
		QueryBuilder<SceneInfo> sceneFinder = sceneInfoDao.queryBuilder().where
				(SceneInfoDao.Properties.Defaultone.eq(miniccnum));
		// Scenes are filtered on Defaultone rather than Miniccnum, because the inserts below store
		// the device serial in that column.
		if (sceneFinder.count() != 0)
		{
			List<SceneInfo> scenelists = sceneFinder.list();
			for (int j=0;j<scenelists.size();j++)
			{
				//删除全部单个场景
				sceneInfoDao.deleteByKey(scenelists.get(j).getId());
			}
		}
		//场景设备动作
		QueryBuilder<DevOptionScene> actionFinder = devOptionSceneDao.queryBuilder().
				where(DevOptionSceneDao.Properties.Miniccnum.eq(miniccnum));
		// Scene action rows hold their scene's id as text and are cleared by serial alongside the
		// scenes.
		if (actionFinder.count() != 0)
		{
			List<DevOptionScene> dosceneList = actionFinder.list();
			for (int j=0;j<dosceneList.size();j++)
			{
				//删除全部场景动作
				devOptionSceneDao.deleteByKey(dosceneList.get(j).getId());
			}
		}
		//IR接口
		QueryBuilder<InfraredInfo> irFinder = infraredInfoDao.queryBuilder().
				where(InfraredInfoDao.Properties.Miniccnum.eq(miniccnum));
		if (irFinder.count() != 0)
		{
			List<InfraredInfo> irlists = irFinder.list();
			for (int j=0;j<irlists.size();j++)
			{
				//删除全部红外信息
				infraredInfoDao.deleteByKey(irlists.get(j).getId());
			}
		}
		//删除面板
		QueryBuilder<PanelInfo> panelFind = panelInfoDao.queryBuilder().
				where(PanelInfoDao.Properties.Miniccnum.eq(miniccnum));
		if (panelFind.count() != 0)
		{
			List<PanelInfo> panelinfolist = panelFind.list();
			for (int j=0;j<panelinfolist.size();j++)
			{
				//删除全部单个面板
				panelInfoDao.deleteByKey(panelinfolist.get(j).getId());
			}
		}
		//面板动作
		QueryBuilder<DevOptionPanel> actionPanelFind = devOptionPanelDao.queryBuilder().
				where(DevOptionPanelDao.Properties.Miniccnum.eq(miniccnum));
		if (actionPanelFind.count() != 0)
		{
			List<DevOptionPanel> panelactionlist = actionPanelFind.list();
			for (int j=0;j<panelactionlist.size();j++)
			{
				//删除全部单个面板动作
				devOptionPanelDao.deleteByKey(panelactionlist.get(j).getId());
			}
		}
		//删除传统vga切换支持
		QueryBuilder<MatrixInfo> matrixFind = matrixInfoDao.queryBuilder().
				where(MatrixInfoDao.Properties.Miniccnum.eq(miniccnum));
		// Matrix and audio rows for the device are only deleted; nothing later in this method
		// inserts them from the file.
		if (matrixFind.count() != 0)
		{
			List<MatrixInfo> list = matrixFind.list();
			for (int j=0;j<list.size();j++)
			{
				//删除全部矩阵信息
				matrixInfoDao.deleteByKey(list.get(j).getId());
			}
		}
		//删除传统vga切换场景
		QueryBuilder<AudioInfo> audioFinder = audioInfoDao.queryBuilder().
				where(AudioInfoDao.Properties.Miniccnum.eq(miniccnum));
		if (audioFinder.count() != 0)
		{
			List<AudioInfo> list = audioFinder.list();
			for (int j=0;j<list.size();j++)
			{
				//删除全部音频信息
				audioInfoDao.deleteByKey(list.get(j).getId());
			}
		}
		/**接口绑定*/
		List<InterBean> portBinding = albelia.getPortBinding();
		// Copies each InterBean's name, type and para list into an InterAllBean; an absent or
		// empty portBinding leaves listPort empty, and all interface steps below are skipped.
		ArrayList<InterAllBean> listPort = new ArrayList<InterAllBean>();
		if (portBinding != null && portBinding.size() > 0)
		{
			for (int i=0;i<portBinding.size();i++)
			{
				InterAllBean interAllBean = new InterAllBean();
				interAllBean.setIntername(portBinding.get(i).getPort());//接口名称
				interAllBean.setIntertype(portBinding.get(i).getType());//接口类型
				//串口参数信息
				List<InterConfigBean> interConfigLists = portBinding.get(i).getInterConfigLists();
				interAllBean.setConfigLists(interConfigLists);

				listPort.add(interAllBean);

			}
		}
		if (listPort != null && listPort.size() > 0)
		{
			//遍历所有接口,远程设置接口类型
			for (InterAllBean interBinding:listPort)
			{
				// InternameToNum turns the interface name into the port number used in the jniapi
				// calls and in the port tests below.
				int port = UiUtils.InternameToNum(interBinding.getIntername());//类型为Int，字符串转换为Int
				// mode is only compared with "import"; any other value still rewrites the rows but
				// sends no type or parameter command to the device.
				if (mode.equals("import"))
				{
					// Every type is sent with this same command value, and the value string is
					// "0", then the port, then a two-digit type code. For example, RS-232 on port
					// 3 gives "0303". An unlisted interface type sends nothing.
					int type = UiUtils.hexToDe("10");
					if (interBinding.getIntertype().equals("弱继电器"))
					{
						String strPort = "0"+port+"02";
						jniapi.MNCSetArg(miniccnum,type,port,strPort);
					}
					else if (interBinding.getIntertype().equals("普通IO口"))
					{
						String strPort = "0"+port+"01";
						jniapi.MNCSetArg(miniccnum,type,port,strPort);
					}
					else if (interBinding.getIntertype().equals("RS-485"))
					{
						// RS-485 and RS-232 send a type command only for ports 1 and 3; serial
						// types on ports 2 and 4 are also left out of the binding rows below.
						if (port == 1 || port == 3)
						{
							String strPort = "0"+port+"04";
							jniapi.MNCSetArg(miniccnum,type,port,strPort);
						}
					}
					else if (interBinding.getIntertype().equals("RS-232"))
					{
						if (port == 1 || port == 3)
						{
							String strPort = "0"+port+"03";
							jniapi.MNCSetArg(miniccnum,type,port,strPort);
						}
					}
					else if (interBinding.getIntertype().equals("红外发射IR口"))
					{
						String strPort = "0"+port+"05";
						jniapi.MNCSetArg(miniccnum,type,port,strPort);
					}
				}
				//接口物理绑定
				//串口一
				if (port == 1 && interBinding.getIntertype().equals("RS-485") ||
						port == 1 && interBinding.getIntertype().equals("RS-232"))
				{
					// A serial type on port 1 adds an extra row named "接口组二", and on port 3 an
					// extra row named "接口组四". The generic row below is still added for them, so
					// RS-485 on port 1 yields two rows, one under each name.
					PhyInterInfo phyInter2 = new PhyInterInfo();
					phyInter2.setMiniccnum(miniccnum);
					phyInter2.setIntername("接口组二");
					phyInter2.setIntertype(interBinding.getIntertype());
					phyInterInfoDao.insert(phyInter2);
				}
				//串口二
				if (port == 3 && interBinding.getIntertype().equals("RS-485") ||
						port == 3 && interBinding.getIntertype().equals("RS-232"))
				{
					PhyInterInfo phyInter2 = new PhyInterInfo();
					phyInter2.setMiniccnum(miniccnum);
					phyInter2.setIntername("接口组四");
					phyInter2.setIntertype(interBinding.getIntertype());
					phyInterInfoDao.insert(phyInter2);
				}
				// Serial types on ports 2 and 4 are the only cases with no row under their own
				// name. For example, RS-232 on port 4 adds nothing here, while 普通IO口 on port 4
				// adds a row.
				if (!(port == 2 && interBinding.getIntertype().equals("RS-485") ||
						port == 2 && interBinding.getIntertype().equals("RS-232") ||
						port == 4 && interBinding.getIntertype().equals("RS-485") ||
						port == 4 && interBinding.getIntertype().equals("RS-232")))
				{
					//串口2和串口4不保存
					PhyInterInfo phyInter1 = new PhyInterInfo();
					phyInter1.setMiniccnum(miniccnum);
					phyInter1.setIntername(interBinding.getIntername());
					phyInter1.setIntertype(interBinding.getIntertype());
					phyInterInfoDao.insert(phyInter1);
				}

				List<InterConfigBean> interConfigLists = interBinding.getConfigLists();
				// getConfigLists can be null when the XML has no para children. In that case the
				// parameters are skipped.
				if (interConfigLists != null && interConfigLists.size()>0)
				{
					//远程设置串口参数信息
					if (mode.equals("import"))
					{
						// request_inter_param reads the para entries by position, so their order
						// in the file decides the command string sent to the device.
						request_inter_param(port,interBinding.getIntertype(),interConfigLists);
					}

					for (InterConfigBean stt:interConfigLists)
					{
						// One row per para entry: its type is stored as configuraname, deploy as
						// configuravalues and code as configcode, under the interface's name and
						// type.
						InterSettingInfo interSetting = new InterSettingInfo();
						interSetting.setMiniccnum(miniccnum);
						interSetting.setIntername(interBinding.getIntername());//接口名称
						interSetting.setIntertype(interBinding.getIntertype());//接口类型
						interSetting.setConfiguraname(stt.getType());
						interSetting.setConfiguravalues(stt.getDeploy());
						interSetting.setConfigcode(stt.getCode());
						interSettingInfoDao.insert(interSetting);
					}
					}
				}
			}

		//添加绑定设备
		List<DevBean> devices = albelia.getDevices();
		// Each device is copied into a DevAllBean, with an empty routeTime or devSerialNumber
		// becoming "". It is then saved as one DeviceInfo row, plus one DeviceControlInfo row per
		// option.
		if (devices != null && devices.size() > 0)
		{
			ArrayList<DevAllBean> deviceall = new ArrayList<>();
			for (DevBean deta:devices)
			{
				DevAllBean devAllBean = new DevAllBean();
				devAllBean.setCategory(deta.getCategory());
				devAllBean.setImageName(deta.getImageName());
				devAllBean.setType(deta.getType());
				devAllBean.setPort(deta.getPort());
				devAllBean.setOptions(deta.getOptions());
				devAllBean.setDevicetype(deta.getDevicetype());

				devAllBean.setRouteTime(StringUtils.isEmpty(deta.getRouteTime())?"":deta.getRouteTime());
				devAllBean.setDevSerialNumber(StringUtils.isEmpty(deta.getDevSerialNumber())?"":deta.getDevSerialNumber());
				deviceall.add(devAllBean);
			}
			if (deviceall != null && deviceall.size() >0)
			{
				for (DevAllBean databean:deviceall)
				{
					//添加至数据库
					DeviceInfo deviceInfo = new DeviceInfo();
					deviceInfo.setMiniccnum(miniccnum);
					deviceInfo.setDevicename(databean.getCategory());//设备名称
					deviceInfo.setInter(databean.getPort());//设备接口
					deviceInfo.setIntertype(databean.getType());//接口类型
					deviceInfo.setDevicon(databean.getImageName());//图标
					deviceInfo.setDevicetype(databean.getDevicetype());//设备类型
					deviceInfo.setRouteTime(databean.getRouteTime());
					// The file's devSerialNumber is stored as the device's wireDevId.
					deviceInfo.setWireDevId(databean.getDevSerialNumber());
					deviceInfoDao.insert(deviceInfo);

					List<OptionDevBean> deviceoption = databean.getOptions();
					if (deviceoption != null && deviceoption.size() >0)
					{
						for (OptionDevBean optionDevData:deviceoption)
						{
							//添加至数据库
							DeviceControlInfo deviceControlInfo = new DeviceControlInfo();
							deviceControlInfo.setMiniccnum(miniccnum);
							deviceControlInfo.setDevicename(databean.getCategory());//设备名称
							// For the device type "电灯", option names are channel numbers: "1", "2"
							// and "3" become "通道1" to "通道3", and any other name leaves the control
							// name unset. Other device types keep the name as given.
							if (!TextUtils.isEmpty(databean.getDevicetype()) && databean.getDevicetype().equals("电灯"))
							{
								if (optionDevData.getName().equals("1"))
								{
									deviceControlInfo.setControlname("通道1");
								}
								else if (optionDevData.getName().equals("2"))
								{
									deviceControlInfo.setControlname("通道2");
								}
								else if (optionDevData.getName().equals("3"))
								{
									deviceControlInfo.setControlname("通道3");
								}
							}
							else
							{
								deviceControlInfo.setControlname(optionDevData.getName());//设备控制名称
							}
							// data, index, interface type, device type and identifyopt are set
							// only when non-empty; otherwise they are left unset on the row.
							if (!TextUtils.isEmpty(optionDevData.getData()))
							{
								deviceControlInfo.setControlvalue(optionDevData.getData());//设备控制值
							}
							if (!TextUtils.isEmpty(optionDevData.getIndex()))
							{
								deviceControlInfo.setDefaultone(optionDevData.getIndex());//红外序号
							}
							if (!TextUtils.isEmpty(databean.getType()))
								deviceControlInfo.setIntertype(databean.getType());//接口类型
							if (!TextUtils.isEmpty(databean.getDevicetype()))
								deviceControlInfo.setDevicetype(databean.getDevicetype());//设备类型
							if (!TextUtils.isEmpty(optionDevData.getIdentifyopt()))
								deviceControlInfo.setIdentifyopt(optionDevData.getIdentifyopt());//当前接口控制串口与无线的指令标识
							// isHex is copied as is, with no empty check.
							deviceControlInfo.setRsType(optionDevData.getIsHex());
							deviceControlInfoDao.insert(deviceControlInfo);
						}
					}

				}
			}

		}

		//场景保存
		List<SceneBean> scenes = albelia.getScenes();
		// Every imported scene is stored with isUsing "0", whatever the file holds, and with the
		// device serial in Defaultone.
		if (scenes != null && scenes.size() >0)
		{
			ArrayList<SceneAllBean> sceneAll = new ArrayList<>();
			for (SceneBean sceneBean:scenes)
			{
				SceneAllBean sceneAllBean = new SceneAllBean();
				sceneAllBean.setName(sceneBean.getName());
				sceneAllBean.setTime(sceneBean.getTime());
				sceneAllBean.setIsUsing("0");
				sceneAllBean.setSceneID(sceneBean.getSceneID());
				if (sceneBean.getActions() != null) {
					sceneAllBean.setActions(sceneBean.getActions());
				}
				sceneAllBean.setIsdefault(sceneBean.getIsdefault());
				sceneAll.add(sceneAllBean);
			}
			for (int i=0;i<sceneAll.size();i++)
			{
				//添加至数据库
				SceneInfo sceneInfo = new SceneInfo();
				// A null id lets greenDAO assign the primary key on insert.
				sceneInfo.setId(null);
				sceneInfo.setScenename(sceneAll.get(i).getName());
				sceneInfo.setLaunchmode(sceneAll.get(i).getTime());
				sceneInfo.setUsing(sceneAll.get(i).getIsUsing());
				sceneInfo.setDefaultone(miniccnum);
				sceneInfo.setIsdefault(sceneAll.get(i).getIsdefault());
				sceneInfoDao.insert(sceneInfo);

				//添加场景动作
				Long id = sceneInfoDao.queryBuilder().where(SceneInfoDao.Properties.Defaultone.eq(miniccnum),
						SceneInfoDao.Properties.Scenename.eq(sceneAll.get(i).getName())).unique().getId();
				// The new scene's id is looked up again by serial and scene name. unique() throws
				// when more than one row matches, so scene names must be distinct within one file.
				// Each action row stores that id as text in sceneid.
				List<SceneActionBean> actions = sceneAll.get(i).getActions();
				if (actions != null && actions.size() > 0)
				{
					for (SceneActionBean option:actions)
					{
						// For a "电灯" action the fields shift: devPanelName becomes the device
						// name, device becomes the option, and option becomes the option value.
						// Other device types use device, option and optionvalues directly.
						DevOptionScene devOptionScene = new DevOptionScene();
						devOptionScene.setMiniccnum(miniccnum);
						devOptionScene.setSceneid(Long.toString(id));
						if (!TextUtils.isEmpty(option.getDeviceType()) && option.getDeviceType().equals("电灯"))
						{
							devOptionScene.setDevicename(option.getDevPanelName());//设备名称
						}
						else
						{
							devOptionScene.setDevicename(option.getDevice());//设备名称
						}
						devOptionScene.setDevdelay(option.getDelay());
						if (!TextUtils.isEmpty(option.getDeviceType()) && option.getDeviceType().equals("电灯"))
						{
							devOptionScene.setDevoption(option.getDevice());//设备动作
						}
						else
						{
							devOptionScene.setDevoption(option.getOption());//设备动作
						}

						devOptionScene.setDeviceiconsmall(option.getImageName());//设备图标
						if (option.getPara() != null)
						{
							//接口类型
							devOptionScene.setIntertype(StringUtils.isEmpty(option.getPara())? "":option.getPara());
						}

						// Choosing the option value: an empty para sets a value only when
						// optionvalues is not null; para "红外发射IR口" stores the IR code; any other
						// para uses the lamp or plain rule. For example, para "RS-232" with no
						// optionvalues stores "", while the same action with no para stores
						// nothing.
						if (StringUtils.isEmpty(option.getPara()))
						{
							if (option.getOptionvalues() != null)
							{
								if (!TextUtils.isEmpty(option.getDeviceType()) && option.getDeviceType().equals("电灯"))
								{
									devOptionScene.setOptionvalues(option.getOption());
								}
								else
								{
									//接口无控制值
									devOptionScene.setOptionvalues(TextUtils.isEmpty(option.getOptionvalues())?"":option.getOptionvalues());
								}

							}
						}
						else
						{
							if (option.getPara().equals("红外发射IR口"))
							{
								//红外发射IR口
								devOptionScene.setOptionvalues(option.getIRCode());
							}
							else
							{
								if (!TextUtils.isEmpty(option.getDeviceType()) && option.getDeviceType().equals("电灯"))
								{
									devOptionScene.setOptionvalues(option.getOption());//设备控制值
								}
								else
								{
									devOptionScene.setOptionvalues(TextUtils.isEmpty(option.getOptionvalues())?"":option.getOptionvalues());//设备控制值
								}
							}
						}
						// Device type, IR number, interface number, wire serial and identifyopt
						// are set only when non-empty; the interface name goes through
						// InternameToNum like the port names above.
						if (option.getDeviceType() != null && !TextUtils.isEmpty(option.getDeviceType()))
						{
							devOptionScene.setDevicetype(option.getDeviceType());//设备类型
						}
						if (option.getIRCode() != null && !TextUtils.isEmpty(option.getIRCode()))
						{
							// parseInt needs a decimal IR code; any other text throws
							// NumberFormatException and stops the import partway.
							devOptionScene.setIndexID(Integer.parseInt(option.getIRCode()));//红外序号
						}
						if (option.getInterfacename() != null && !TextUtils.isEmpty(option.getInterfacename()))
						{
							//接口名称
							devOptionScene.setIntername(UiUtils.InternameToNum(option.getInterfacename()));//接口序号
						}
						//0和1，是使用二进制，是使用十六进制
						devOptionScene.setRsType(option.getIsHex());
						//判断所绑定串口是不是无线，如果是，保存服务器指令标识，和所对应通道名称，否则无操作
						if (!StringUtils.isEmpty(option.getChannelNum()))
						{
							// Only channel numbers "1" to "3" get a channel name; any other value
							// leaves it unset.
							if (option.getChannelNum().equals("1"))
							{
								devOptionScene.setChannelName("通道1");
							}
							else if (option.getChannelNum().equals("2"))
							{
								devOptionScene.setChannelName("通道2");;
							}
							else if (option.getChannelNum().equals("3"))
							{
								devOptionScene.setChannelName("通道3");
							}
						}
						if (!StringUtils.isEmpty(option.getDevSerialNumber()))
						{
							devOptionScene.setWireDevID(option.getDevSerialNumber());
						}
						//识别指令存库
						String identifyopt = option.getIdentifyopt();

						if (identifyopt != null && !TextUtils.isEmpty(identifyopt))
						{
							devOptionScene.setIdentifyopt(identifyopt);
						}
						devOptionSceneDao.insert(devOptionScene);
					}

				}
			}

		}

		//添加面板
		List<PanelBean> panels = albelia.getPanels();
		// Panels go through PanelAllBean, copying only non-empty attributes, and each is saved as
		// one PanelInfo row. btnTitleChanged is stored as btnsign and portNum as irinter.
		if (panels != null && panels.size() > 0)
		{
			ArrayList<PanelAllBean> panelall = new ArrayList<>();
			for (PanelBean panelBean:panels)
			{
				PanelAllBean panelAllBean = new PanelAllBean();
				if (!TextUtils.isEmpty(panelBean.getPanelname()))
					panelAllBean.setPanelname(panelBean.getPanelname());
				if (!TextUtils.isEmpty(panelBean.getBtnname()))
					panelAllBean.setBtnname(panelBean.getBtnname());
				if (!TextUtils.isEmpty(panelBean.getIsConfig()))
					panelAllBean.setIsConfig(panelBean.getIsConfig());
				if (!TextUtils.isEmpty(panelBean.getPanelID()))
					panelAllBean.setPanelID(panelBean.getPanelID());
				panelAllBean.setPanelaction(panelBean.getPanelaction());
				if (!TextUtils.isEmpty(panelBean.getLockType())) {
					panelAllBean.setLocktype(panelBean.getLockType());
				}
				if (!TextUtils.isEmpty(panelBean.getLockValues())) {
					panelAllBean.setLockvalues(panelBean.getLockValues());
				}
				if (!TextUtils.isEmpty(panelBean.getBtnIndex()))
					panelAllBean.setBtnIndex(panelBean.getBtnIndex());
				if (!TextUtils.isEmpty(panelBean.getBtnTitleChanged()))
					panelAllBean.setBtnTitleChanged(panelBean.getBtnTitleChanged());
				if (!TextUtils.isEmpty(panelBean.getIRIndex()))
					panelAllBean.setIRIndex(panelBean.getIRIndex());
				if (!TextUtils.isEmpty(panelBean.getPortNum()))
					panelAllBean.setPortNum(panelBean.getPortNum());
				if (!TextUtils.isEmpty(panelBean.getIRIndex()))
					panelAllBean.setIRIndex(panelBean.getIRIndex());
				panelall.add(panelAllBean);
			}
			if (panelall.size() > 0)
			{
				for (PanelAllBean attr:panelall)
				{
					//保存面板
					PanelInfo panelInfo = new PanelInfo();
					if (!StringUtils.isEmpty(attr.getPanelname()))
					{
						panelInfo.setPanelname(attr.getPanelname());
					}
					if (!StringUtils.isEmpty(attr.getBtnname()))
					{
						panelInfo.setBtnname(attr.getBtnname());
					}
					if (!StringUtils.isEmpty(attr.getIsConfig()))
					{
						panelInfo.setIsconfig(attr.getIsConfig());
					}
					panelInfo.setMiniccnum(miniccnum);
					panelInfo.setId(null);
					if (!StringUtils.isEmpty(attr.getLocktype()))
					{
						panelInfo.setLocktype(attr.getLocktype());
					}
					if (!StringUtils.isEmpty(attr.getLockvalues()))
					{
						panelInfo.setLockvalues(attr.getLockvalues());
					}
					if (!StringUtils.isEmpty(attr.getBtnIndex()))
					{
						panelInfo.setBtnindex(attr.getBtnIndex());
					}
					if (!StringUtils.isEmpty(attr.getBtnTitleChanged()))
					{
						panelInfo.setBtnsign(attr.getBtnTitleChanged());
					}
					if (!StringUtils.isEmpty(attr.getIRIndex()))
					{
						panelInfo.setIrindex(attr.getIRIndex());
					}
					if (!StringUtils.isEmpty(attr.getPortNum()))
					{
						panelInfo.setIrinter(attr.getPortNum());
					}

					panelInfoDao.insert(panelInfo);
					if (attr.getPanelaction() != null)
					{
						//保存面板设备动作
						List<PanelActionBean> panelaction = attr.getPanelaction();
						if (panelaction != null && panelaction.size() >0)
						{
							// The panel row just inserted is found again by serial, panel name and
							// button index. unique() throws if more than one row matches, so each
							// name and index pair must be distinct for the device.
							Long pid = panelInfoDao.queryBuilder().where(PanelInfoDao.Properties.Miniccnum.eq(miniccnum),
									PanelInfoDao.Properties.Panelname.eq(attr.getPanelname()),
									PanelInfoDao.Properties.Btnindex.eq(attr.getBtnIndex())).unique().getId();
							for (PanelActionBean action:panelaction)
							{
								// Panel actions use the same "电灯" field shift as scene actions and
								// also keep controltype when it is present.
								DevOptionPanel devOptionPanel = new DevOptionPanel();
								devOptionPanel.setMiniccnum(miniccnum);
								if (!TextUtils.isEmpty(action.getControltype()))
								{
									devOptionPanel.setControltype(action.getControltype());//控制类型（开关和自复位
								}
								devOptionPanel.setDevdelay(action.getDelay());
								devOptionPanel.setDeviceicon(action.getImageName());
								if (!TextUtils.isEmpty(action.getDeviceType()) && action.getDeviceType().equals("电灯"))
								{
									devOptionPanel.setDevicename(action.getDevPanelName());
								}
								else
								{
									devOptionPanel.setDevicename(action.getDevice());
								}
								if (!TextUtils.isEmpty(action.getDeviceType()) && action.getDeviceType().equals("电灯"))
								{
									devOptionPanel.setDevoption(action.getDevice());
								}
								else
								{
									devOptionPanel.setDevoption(action.getOption());
								}
								if (action.getIRCode() != null && !TextUtils.isEmpty(action.getIRCode()))
								{
									devOptionPanel.setIndexID(Integer.parseInt(action.getIRCode()));//红外序号
								}
								// This branch tests para only for null, unlike the scene version.
								// An empty para takes the first branch and gets optionvalues or ""
								// (option for a lamp). A missing para sets a value only when
								// optionvalues is present.
								if (action.getPara() != null)
								{
									if (action.getPara().equals("红外发射IR口"))
									{
										devOptionPanel.setOptionvalues(action.getIRCode());//红外控制值，是红外序号
									}
									else if (!TextUtils.isEmpty(action.getDeviceType()) && action.getDeviceType().equals("电灯"))
									{
										devOptionPanel.setOptionvalues(action.getOption());//设备控制值
									}
									else
									{
										devOptionPanel.setOptionvalues(TextUtils.isEmpty(action.getOptionvalues())?"":action.getOptionvalues());//设备控制值
									}
								}
								else
								{
									if (action.getOptionvalues() != null)
									{
										if (!TextUtils.isEmpty(action.getDeviceType()) && action.getDeviceType().equals("电灯"))
										{
											devOptionPanel.setOptionvalues(action.getOption());//设备控制值
										}
										else
										{
											devOptionPanel.setOptionvalues(TextUtils.isEmpty(action.getOptionvalues())?"":action.getOptionvalues());//设备控制值
										}


									}

								}

								// The interface number, panel id, interface type and device type
								// are stored as for scenes, except that para is stored only when
								// non-empty, whereas scene actions store an empty para as "".
								if (action.getInterfacename() != null && !TextUtils.isEmpty(action.getInterfacename()))
								{
									//接口名称
									devOptionPanel.setIntername(UiUtils.InternameToNum(action.getInterfacename()));//接口序号
								}
								devOptionPanel.setPanelid(Long.toString(pid));
								if (action.getPara() != null && !TextUtils.isEmpty(action.getPara()))
								{
									//接口类型
									devOptionPanel.setIntertype(action.getPara());
								}
								if (!TextUtils.isEmpty(action.getDeviceType()))
								{
									//设备类型
									devOptionPanel.setDevicetype(action.getDeviceType());
								}
								//0和1，是使用二进制，是使用十六进制
								devOptionPanel.setRsType(action.getIsHex());
								//判断所绑定串口是不是无线，如果是，保存服务器指令标识，和所对应通道名称，否则无操作
								if (!StringUtils.isEmpty(action.getChannelNum()))
								{
									if (action.getChannelNum().equals("1"))
									{
										devOptionPanel.setChannelName("通道1");
									}
									else if (action.getChannelNum().equals("2"))
									{
										devOptionPanel.setChannelName("通道2");;
									}
									else if (action.getChannelNum().equals("3"))
									{
										devOptionPanel.setChannelName("通道3");
									}
								}
								if (!StringUtils.isEmpty(action.getDevSerialNumber()))
								{
									devOptionPanel.setWireDevID(action.getDevSerialNumber());
								}

								String identifyopt = action.getIdentifyopt();
								if (identifyopt != null && !TextUtils.isEmpty(identifyopt))
								{
									devOptionPanel.setIdentifyopt(identifyopt);
								}
								devOptionPanelDao.insert(devOptionPanel);
							}


						}
					}
				}
			}
		}
		//添加红外发射IR口
		List<InfraredInfoBean> indexs = albelia.getIndexs();
		// Every IR entry is saved with Defaultone "红外发射IR口"; a null or empty devname, devcontrol
		// or codeOrder is stored as "".
		if (indexs != null && indexs.size() > 0)
		{
			for (int i=0;i<indexs.size();i++)
			{
				InfraredInfo infraredInfo = new InfraredInfo();
				infraredInfo.setMiniccnum(miniccnum);
				infraredInfo.setDefaultone("红外发射IR口");
				infraredInfo.setIndexID(indexs.get(i).getIndexID());
				String devname = indexs.get(i).getDevname();
				if (TextUtils.isEmpty(devname))
					devname = "";
				infraredInfo.setDevname(devname);
				String devcontrol = indexs.get(i).getDevcontrol();
				if (TextUtils.isEmpty(devcontrol))
					devcontrol = "";
				infraredInfo.setDevcontrol(devcontrol);
				String codeOrder = indexs.get(i).getCodeOrder();
				if (TextUtils.isEmpty(codeOrder))
				{
					codeOrder = "";
				}
				infraredInfo.setCodeorder(codeOrder);
				infraredInfoDao.insert(infraredInfo);
			}
		}
		// sign comes from the intent. A null value throws here. "bind" returns to the caller, and
		// anything else opens the home screen for this device and closes MiniListActivity.text.
		if (sign.equals("bind"))
		{
			// In the binding flow only this screen closes, returning to the screen that opened it.
			finish();
		}
		else
		{
			// The serial is saved under the preference key "miniccnum" and passed to HomeActivity
			// as the "mininum" extra.
			PrefUtils.putString(ImpSetActivity.this,"miniccnum",miniccnum);
			dismissLoadingDialog();
			//跳转新页面
			Intent intent = new Intent(UiUtils.getContext(), HomeActivity.class);
			intent.putExtra("mininum",miniccnum);
			startActivity(intent);
			MiniListActivity.text.finish();
			finish();
		}

	}
	//远程设置接口参数
	private void request_inter_param(int port,String type,List<InterConfigBean> portConfig)
	{
		// Builds the parameter string from the para codes in file order and sends it with the
		// command value for the interface type. Each type reads a fixed number of entries: one for
		// "弱继电器", two for "普通IO口", four for the serial types and "HDBaset COM". A shorter list
		// throws IndexOutOfBoundsException, and any other type sends nothing.
		switch (type)
		{
			case "弱继电器":
			{
				// Only the first config entry's code is used, after "0" and the port, as the
				// parameter screen sends it. For example, port 1 with code "01" gives "0101". An
				// empty config list throws IndexOutOfBoundsException here.
				String configStr = "0" + port + portConfig.get(0).getCode();
				jniapi.MNCSetArg(miniccnum,commdRe,port,configStr);
			}
				break;
			case "普通IO口":
			{
				// For example, port 2 with codes "1" and "0" gives "0210".
				String configStr = "0" + port + portConfig.get(0).getCode() + portConfig.get(1).getCode();
				jniapi.MNCSetArg(miniccnum,commdIO,port,configStr);
			}
				break;
			case "RS-485":
				// Serial ports map to channels: port 1 is sent as channel 1 with prefix "01", and
				// port 3 as channel 2 with prefix "02". Other ports send nothing. Codes "a", "b",
				// "c", "d" on port 3 give "02abcd".
				if (port == 1) {
					String configStr = "01" + portConfig.get(0).getCode()
							+ portConfig.get(1).getCode()
							+ portConfig.get(2).getCode()
							+ portConfig.get(3).getCode() ;
					jniapi.MNCSetArg(miniccnum,commdRS,1,configStr);
				} else if (port == 3) {
					String configStr = "02" + portConfig.get(0).getCode()
							+ portConfig.get(1).getCode()
							+ portConfig.get(2).getCode()
							+ portConfig.get(3).getCode() ;
					jniapi.MNCSetArg(miniccnum,commdRS,2,configStr);
				}
				break;
			// RS-232 builds the same strings and channels as RS-485.
			case "RS-232":
				if (port == 1) {
					String configStr = "01" + portConfig.get(0).getCode()
							+ portConfig.get(1).getCode()
							+ portConfig.get(2).getCode()
							+ portConfig.get(3).getCode() ;
					jniapi.MNCSetArg(miniccnum,commdRS,1,configStr);
				} else if (port == 3) {
					String configStr = "02" + portConfig.get(0).getCode()
							+ portConfig.get(1).getCode()
							+ portConfig.get(2).getCode()
							+ portConfig.get(3).getCode() ;
					jniapi.MNCSetArg(miniccnum,commdRS,2,configStr);
				}
				break;
			// Sent on channel 5 with prefix "03", whatever port is passed in.
			case "HDBaset COM":
			{
				String configStr = "03" + portConfig.get(0).getCode()
						+ portConfig.get(1).getCode()
						+ portConfig.get(2).getCode()
						+ portConfig.get(3).getCode() ;
				jniapi.MNCSetArg(miniccnum,commdRS,5,configStr);
			}
				break;
			default:
				break;
		}
	}

	/**
	 * Only tv_request_config is routed here; the import button has its own listener in initData.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId())
		{
			case R.id.tv_request_config://请求导入配置信息(总)
				if (UiUtils.getToken())
				{
					showLoadingDialog();
					// The Timer is kept so that onEvent can cancel it when a reply arrives; the
					// reply comes back as a getconfig AppEvent.
					timer = UiUtils.delayTimer("getconfig", 5000);
					jniapi.MNCRetrieveConfiguration(miniccnum, "00FF0000");

				}
				else
				{
					UiUtils.getStateShow(llImport);
				}
				break;
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// removeAllStickyEvents clears every sticky event on the default bus, not only AppEvent,
		// so a leftover configuration reply is not delivered to a later subscriber.
		EventBus.getDefault().removeAllStickyEvents();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Runs on the main thread and, being sticky, also receives the last AppEvent posted before
	 * registration. Any AppEvent cancels the pending timer, but only getconfig is handled.
	 */
	@Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
	public void onEvent(AppEvent event) {
		if(timer != null){
			timer.cancel();
		}
		if (event.getMessage().equals(AppEvent.Message.getconfig))
		{
			// The fetched XML text is carried in the date field of the SetArgType.
			SetArgType sat = (SetArgType) event.getData();
			String date = sat.getDate();
			if (!TextUtils.isEmpty(date))
			{
				try {
					analysisConfig(date);
				}catch (Exception e)
				{
					e.printStackTrace();
					dismissLoadingDialog();
					UiUtils.getShow(llImport,getResources().getString(R.string.get_format_is_incorrect));
				}
			}
			else {
				// An empty reply shows a fetch failure rather than a format error.
				UiUtils.getShow(llImport,getResources().getString(R.string.get_fail_toast));
			}
			// Runs after every getconfig event. On a serial mismatch the confirm dialog stays
			// open, and its yes button shows the loading dialog again.
			dismissLoadingDialog();
		}
	}
}
