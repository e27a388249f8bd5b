/*
 * Shows the scenes stored for the current unit (the "miniccnum" preference) in a grid and, on a
 * tap, turns every control saved under that scene into one hex command string sent through
 * jniapi.MNCSceneRequest. initData loads the scene rows, first inserting three default scenes when
 * none flagged default exist. It wraps the rows in SceneBean items, attaches SceneAdapter and
 * wires the tap handler, which throttles repeat activations before calling execute_control_scene.
 * That method marks the chosen scene as in use, collects its DevOptionScene rows, reorders and
 * spaces the wireless ones, encodes each, and prefixes a header taken from the scene's launch
 * mode. A long press and the add button both post a sticky OptionsEventType and open
 * CompileSceneActivity.
 */
package cn.com.albelia.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.albelia.R;
import cn.com.albelia.application.MyApplication;
import cn.com.albelia.beans.DevOptionBean;
import cn.com.albelia.beans.SceneBean;
import cn.com.albelia.domain.DevOptionScene;
import cn.com.albelia.domain.AlbeliaInfo;
import cn.com.albelia.domain.SceneInfo;
import cn.com.albelia.greendao.gen.DevOptionSceneDao;
import cn.com.albelia.greendao.gen.AlbeliaInfoDao;
import cn.com.albelia.greendao.gen.SceneInfoDao;
import cn.com.albelia.jniengine.jniapi;
import cn.com.albelia.ui.activity.CompileSceneActivity;
import cn.com.albelia.utils.LoadingDialog;
import cn.com.albelia.utils.PrefUtils;
import cn.com.albelia.utils.SceneDaoManager;
import cn.com.albelia.utils.StringUtils;
import cn.com.albelia.utils.UiUtils;
import cn.com.albelia.view.MyGridView;
import cn.com.albelia.widget.OptionsEventType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * mActivity, albeliaInfoDao and devOptionSceneDao are inherited from BaseFragment and used here
 * without being set.
 */
public class SceneFragment extends BaseFragment implements View.OnClickListener {

    private MyGridView gvWithHeader;
    private ImageView ivAddScene;
    private TextView tvNameScene;

    private List<SceneInfo> lists;
    private SceneAdapter sceneAdapter;

    /**
     * Unit key read from preferences in initData; every query below filters by it and the finished
     * command is sent for it.
     */
    String miniccnum;
    /**
     * Backing list shared with SceneAdapter by reference, so changes to its beans show up once
     * notifyDataSetChanged is called.
     */
    ArrayList<SceneBean> sceneLists;
   private SceneInfoDao sceneInfoDao;
    /**
     * Rebuilt on each execute_control_scene call: first every control of the scene, then reordered
     * so that wireless entries come last.
     */
    private ArrayList<DevOptionBean> queryBeanLists;
    /**
     * Created only when the tapped scene already has a using value; dismissed after the request is
     * sent, or when the 10-second throttle refuses the tap.
     */
    LoadingDialog loadingDialog;
    /**
     * Copied from the tapped scene before execute_control_scene runs, which reads it to choose the
     * command header; scenendelay is stored next to it but is not read in this class.
     */
    String launchmode;
    String scenendelay;
    /**
     * At -1, taps run scenes; a long press sets it to 0, after which onItemClick does nothing
     * until initData resets it to -1.
     */
    int clickSign=-1;
    @Override
    public View initViews() {
        View view = View.inflate(mActivity, R.layout.pager_scene, null);
        gvWithHeader = view.findViewById(R.id.gvHeader);
        ivAddScene = (ImageView) view.findViewById(R.id.iv_add_scene);
        tvNameScene=(TextView)view.findViewById(R.id.tv_albelia_name_scene) ;
        ivAddScene.setOnClickListener(this);
        return view;
    }

    @Override
    public void initData() {
        clickSign=-1;
        miniccnum = PrefUtils.getString(mActivity,"miniccnum","");
        AlbeliaInfo albeliaInfo = albeliaInfoDao.queryBuilder().where(AlbeliaInfoDao.Properties.Miniccnum.eq(miniccnum)).unique();
        if(albeliaInfo!=null){
            String miniccname = albeliaInfo.getMiniccname();
            if(miniccname!=null&&!TextUtils.isEmpty(miniccname)){
                tvNameScene.setText(miniccname);
            }
        }

        //创建数组
        sceneLists = new ArrayList<SceneBean>();

        // Counts the scenes flagged default for this unit. Zero means the three built-in scenes
        // have not been created yet, so they are inserted once and later runs skip this step.
        long meeting_default = SceneDaoManager.getInstance(mActivity).queryIsDefault("1", miniccnum).count();

        if (meeting_default==0){

            SceneDaoManager.getInstance(mActivity).insertDefaultScene("会议模式",miniccnum);
            SceneDaoManager.getInstance(mActivity).insertDefaultScene("关闭模式",miniccnum);
            SceneDaoManager.getInstance(mActivity).insertDefaultScene("睡眠模式",miniccnum);
        }
        sceneInfoDao = MyApplication.getInstances().getDaoSession().getSceneInfoDao();

        // Scenes are matched on the Defaultone column holding the unit key and sorted by Id, so
        // grid position i in the listeners indexes straight into sceneLists.
        List<SceneInfo> sceneInfoList = sceneInfoDao.queryBuilder().where(SceneInfoDao.Properties.Defaultone.eq(miniccnum)).orderAsc(SceneInfoDao.Properties.Id).build().list();
      for (SceneInfo sceneInfo : sceneInfoList) {
          SceneBean sceneBean = new SceneBean();
          sceneBean.setSceneID(sceneInfo.getId());
          sceneBean.setIsdefault(sceneInfo.getIsdefault());
          sceneBean.setSceneName(sceneInfo.getScenename());
          // Device count is the number of DevOptionScene rows for this unit and scene id; the tap
          // handler refuses scenes whose count is zero.
          sceneBean.setDeviceCount(devOptionSceneDao.queryBuilder().where(DevOptionSceneDao.Properties.Miniccnum.eq(miniccnum),DevOptionSceneDao.Properties.Sceneid.eq(sceneInfo.getId())).count());
          String using = sceneInfo.getUsing();
          // Only the exact string "1" shows the in-use tick; "0", null and empty all show as not
          // in use.
          if (!TextUtils.isEmpty(using)&& "1".equals(using)){
              sceneBean.setUsing(true);
          }else {
              sceneBean.setUsing(false);
          }
          sceneLists.add(sceneBean);

      }

        //为gridview设置适配器
        sceneAdapter = new SceneAdapter(sceneLists);
        gvWithHeader.setAdapter(sceneAdapter);
        gvWithHeader.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            //item的点击事件

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A long press has set clickSign to 0, so every tap is ignored from then until
                // initData runs again.
                if (clickSign==0){

                }else {
                    final String name = sceneLists.get(i).getSceneName();
                    Long c = sceneLists.get(i).getDeviceCount();
                    final Long af = sceneLists.get(i).getSceneID();
                    // A scene with zero controls has nothing to send, so a toast is shown instead.
                    if (c!=0){

                        // Re-reads the scene by unit and name to get its launch mode and
                        // timestamp; execute_control_scene later builds its header from the
                        // launchmode field saved here.
                        SceneInfo scene = SceneDaoManager.getInstance(mActivity).queryScene(miniccnum, name).unique();
                        launchmode=scene.getLaunchmode();
                        scenendelay =scene.getScenendelay();
                        //判断某一个场景下是否存在控件
                        //判断当前选择的场景是否点击激活了
                        if(!TextUtils.isEmpty(scene.getUsing())){
                            // A non-empty using value ("0" or "1") means the scene has been
                            // through execute_control_scene before, so the throttle check applies;
                            // a scene that has never run goes straight through.
                            loadingDialog = new LoadingDialog(mActivity);
                            loadingDialog.show();
                            //判断当前是否有缓存场景
                            String currenttime = scene.getCurrenttime();
                            //当前时间
                            if (StringUtils.isEmpty(currenttime)){
                                execute_control_scene(name,i,af);
                            }else {
                                // Compares the stored activation time with now, in milliseconds.
                                // For example, stored 10:00:00 and now 10:00:08 gives 8000, which
                                // is not over 10000, so a toast is shown and nothing is sent; at
                                // 10:00:11 the scene runs again.
                                Date currentdate = UiUtils.StrToDate(currenttime);
                                long millis = currentdate.getTime();
                                Date date2 = UiUtils.StrToDate(UiUtils.getCurrentDate());
                                long millis2 = date2.getTime();
                                if(millis2 - millis>10 * 1000){
                                    execute_control_scene(name,i, af);
                                }else {
                                    UiUtils.showToast(getResources().getString(R.string.scene_current_Toast));
                                    if(loadingDialog!= null)
                                        loadingDialog.dismiss();
                                }
                            }

                        }else { execute_control_scene(name,i,af);}
                    }else { UiUtils.showToast(getResources().getString(R.string.scene_current_no_control_Toast));}
                }
            }
        });

        gvWithHeader.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Blocks later taps before leaving for the editor. The event is posted sticky, so
                // a subscriber that registers afterwards still receives the unit key.
                clickSign=0;
                EventBus.getDefault().postSticky(new OptionsEventType(miniccnum));
                Intent intent = new Intent(UiUtils.getContext(), CompileSceneActivity.class);
                // The editor is told which scene to open by its name plus its isdefault flag.
                intent.putExtra("home",sceneLists.get(i).getSceneName());
                intent.putExtra("isdefault",sceneLists.get(i).getIsdefault());
                mActivity.startActivity(intent);
                return false;
            }
        });
    }




  /**
   * Activates scene name at grid position i with scene id af: it flags the scene in the database
   * and in the list, builds the command string and sends it. All database work and the native call
   * run inline on the calling thread.
   */
  final void execute_control_scene(final String name,int i,final Long af){

      //准备相关参数
      int RsDelay=0;
      QueryBuilder<SceneInfo> builderTwo = sceneInfoDao.queryBuilder();
      // This local sceneLists shadows the field, which is why the list updates further down go
      // through SceneFragment.this.sceneLists.
      List<SceneInfo> sceneLists = builderTwo.where(SceneInfoDao.Properties.Defaultone.eq(miniccnum)).list();
      // Clears the in-use flag on every scene of this unit first, so only the scene updated below
      // ends with "1".
      for (SceneInfo scene : sceneLists) {
          scene.setUsing("0");
          sceneInfoDao.update(scene);
      }
      String cr_time=UiUtils.getCurrentDate();
      //将选择的场景数据设置成选择状态
      builderTwo = sceneInfoDao.queryBuilder();
      // Stamps the activation time that the tap handler's 10-second throttle reads on the next
      // tap.
      SceneInfo scene = builderTwo.where(builderTwo.and(SceneInfoDao.Properties.Defaultone.eq(miniccnum), SceneInfoDao.Properties.Scenename.eq(name))).unique();
      scene.setUsing("1");
      scene.setCurrenttime(cr_time);
      sceneInfoDao.update(scene);

      //更新列表
      for (int g=0;g<SceneFragment.this.sceneLists.size();g++){
          SceneFragment.this.sceneLists.get(g).setUsing(false);
      }
      SceneFragment.this.sceneLists.get(i).setUsing(true);
      //通知数据更新
      sceneAdapter.notifyDataSetChanged();

      queryBeanLists = new ArrayList<>();
      //查询该场景下的所有控件信息
      List<DevOptionScene> queryLists = devOptionSceneDao.queryBuilder().where(DevOptionSceneDao.Properties.Miniccnum.eq(miniccnum),DevOptionSceneDao.Properties.Sceneid.eq(af)).list();
      for (DevOptionScene sceneList : queryLists) {
          DevOptionBean devOptionBean = new DevOptionBean();
          // Volume, matrix and mixing entries copy no interface type, so the interface-type chain
          // in the encoder does not match them and only the device-name switch encodes them.
          if (sceneList.getDevicename().equals("音量") || sceneList.getDevicename().equals("矩阵")||sceneList.getDevicename().equals("混音")){
              devOptionBean.setDevname(sceneList.getDevicename());
              devOptionBean.setDevoption(sceneList.getDevoption());
              //设置小箭头控件
              devOptionBean.setDeviconsmall(sceneList.getDeviceiconsmall());
              //获取延迟时间
              if (!TextUtils.isEmpty(sceneList.getDevdelay())){
                  // The delay text is parsed as an int. An empty value leaves the bean's delay
                  // unset, and non-numeric text throws NumberFormatException.
                  devOptionBean.setDelayTime(Integer.parseInt(sceneList.getDevdelay()));
              }
              //设置控制内容
              devOptionBean.setDevoptionvalues(sceneList.getOptionvalues());

          } else {
              //获取到的类型由数据库中取得
              devOptionBean.setDevname(sceneList.getDevicename());
              //设置串口
              devOptionBean.setRsType(sceneList.getRsType());
              //设置控制内容
              devOptionBean.setDevoption(sceneList.getDevoption());
              //设置小箭头控件
              devOptionBean.setDeviconsmall(sceneList.getDeviceiconsmall());
              //设置接口类型
              devOptionBean.setIntertype(sceneList.getIntertype());
              //设置控制内容
              devOptionBean.setDevoptionvalues(sceneList.getOptionvalues());
              devOptionBean.setDevicetype(sceneList.getDevicetype());
              // Both null and 0 are skipped, so the bean keeps its own default index.
              if (sceneList.getIndexID()!=null && sceneList.getIndexID()!=0 ) {
                  devOptionBean.setIndexID(sceneList.getIndexID());
              }

              if(sceneList.getIntername()!= null){
                  devOptionBean.setIntername(sceneList.getIntername());
              }
              //获取延迟时间
              if(!TextUtils.isEmpty(sceneList.getDevdelay())){

                  devOptionBean.setDelayTime(Integer.parseInt(sceneList.getDevdelay()));
              }
              if (sceneList.getWireDevID()!=null && !TextUtils.isEmpty(sceneList.getWireDevID())){
                  devOptionBean.setWireDevID(sceneList.getWireDevID());
              }
              if (sceneList.getChannelName()!=null && !TextUtils.isEmpty(sceneList.getChannelName())){
                  devOptionBean.setChannelName(sceneList.getChannelName());
              }
          }
          queryBeanLists.add(devOptionBean);
      }



      //判断带有无线的控制
      ArrayList<DevOptionBean> wirelessLists = new ArrayList<>();
      ArrayList<DevOptionBean> wireLists = new ArrayList<>();
      for (int j = 0; j < queryBeanLists.size(); j++) {
          wireLists.add(queryBeanLists.get(j));
          String interTypeName = queryBeanLists.get(j).getIntertype();
          if (!TextUtils.isEmpty(interTypeName)) {
              if (interTypeName.equals("无线控制")) {
                  DevOptionBean devOptionBean=new DevOptionBean();
                  devOptionBean.setDevname(queryBeanLists.get(j).getDevname());
                  devOptionBean.setDevicetype(queryBeanLists.get(j).getDevicetype());
                  devOptionBean.setDelayTime(queryBeanLists.get(j).getDelayTime()*1000);
                  devOptionBean.setDeviconsmall(queryBeanLists.get(j).getDeviconsmall());
                  devOptionBean.setDevoption(queryBeanLists.get(j).getDevoption());
                  devOptionBean.setDevoptionvalues(queryBeanLists.get(j).getDevoptionvalues());
                  devOptionBean.setIntertype(queryBeanLists.get(j).getIntertype());
                  devOptionBean.setIndexID(queryBeanLists.get(j).getIndexID());
                  devOptionBean.setIntername(queryBeanLists.get(j).getIntername());
                  devOptionBean.setWireDevID(queryBeanLists.get(j).getWireDevID());
                  devOptionBean.setChannelName(queryBeanLists.get(j).getChannelName());
                  wirelessLists.add(devOptionBean);
              }
          }
      }
      // Sorted by DevOptionBean's own compareTo, and the spacing pass below works on this order.
      Collections.sort(wirelessLists);

      // Keeps consecutive wireless commands at least 200 apart, and each step reads the value
      // already adjusted in the step before. Example: 1000, 1000, 1100 becomes 1000, 1200, 1400,
      // because 1000-1000=0 and 1100-1200=-100 are both within 200.
      for (int i1 = 0; i1 < wirelessLists.size(); i1++) {
          int present_delay=wirelessLists.get(i1).getDelayTime();
          if (i1+1<wirelessLists.size()){
              int next_delay=wirelessLists.get(i1+1).getDelayTime()-present_delay;

              if (next_delay<=200){
                  wirelessLists.get(i1+1).setDelayTime(present_delay+200);
              }
          }
      }

      // Rebuilds queryBeanLists from every non-wireless entry in query order, including entries
      // with no interface type, followed by the sorted and spaced wireless copies, so wireless
      // commands are encoded last.
      queryBeanLists.clear();
      for (DevOptionBean bean : wireLists) {
          String interTypeName = bean.getIntertype();
          if (!TextUtils.isEmpty(interTypeName)) {
              if (!interTypeName.equals("无线控制")) {
                  queryBeanLists.add(bean);
              }
          }else {
              queryBeanLists.add(bean);
          }
      }

      for (DevOptionBean bean : wirelessLists) {
          queryBeanLists.add(bean);
      }


      // Collects every command as concatenated hex text; the header is put in front after the
      // loop.
      String all = "";

      for (int i2 = 0; i2 < queryBeanLists.size(); i2++) {
          String msg = "";
          // These locals take the bean's values under different names: DevOption holds the device
          // type, DevOptionValues holds the devoption field, and optionValues holds the
          // devoptionvalues field.
          String DevName = queryBeanLists.get(i2).getDevname();
          String interName = queryBeanLists.get(i2).getIntertype();
          int outputID = queryBeanLists.get(i2).getIntername();
          String DevOption = queryBeanLists.get(i2).getDevicetype();
          String DevOptionValues = queryBeanLists.get(i2).getDevoption();
          int rsType = queryBeanLists.get(i2).getRsType();
          int delayTime = queryBeanLists.get(i2).getDelayTime();

          String wireDeviceID = queryBeanLists.get(i2).getWireDevID();
          String optionValues = queryBeanLists.get(i2).getDevoptionvalues();
          String serialDevicedex;

          // A non-zero delay is encoded into each command through UiUtils.deToFHex. A zero delay
          // takes the else branch, which writes a run of zero digits in the same place.
          if (delayTime != 0) {
              //判断这条数据是不是指定配置控制的条件
              String deviceDelayTime;
              String controlCont;
              // The device-name switch and the interface-type chain below are checked
              // independently, so an entry appends output from whichever of them it matches.
              switch (DevName) {
                  case "音量":
                      // The delay goes out scaled by 1000, so a stored 3 is sent as
                      // deToFHex(3000).
                      deviceDelayTime =UiUtils.deToFHex(delayTime*1000 );
                      if(Integer.parseInt(DevOptionValues) ==0)
                          controlCont = UiUtils.deToHex(Integer.parseInt(DevOptionValues));
                      else
                          controlCont = UiUtils.deToHex(Integer.parseInt(DevOptionValues));
                      // The level is written in hex, followed by "01" when the level is 0 and "00"
                      // otherwise.
                      if(Integer.parseInt(DevOptionValues) ==0)
                          all += "00b300080700" + deviceDelayTime + controlCont + "01";
                      else
                          all += "00b300080700" + deviceDelayTime + controlCont + "00";
                      break;
                  case "矩阵":
                      deviceDelayTime =UiUtils.deToFHex(delayTime*1000 );
                      // Matrix and mixing commands append the stored option values as they are,
                      // with no conversion.
                      all += "00a000080700" + deviceDelayTime + optionValues;
                      break;
                  case "混音":
                      deviceDelayTime =UiUtils.deToFHex(delayTime*1000);
                      all += "00a000080900" + deviceDelayTime + optionValues;
                      break;
                  default:
                      break;
              }

              // Relay and IO commands put the output id after a single "0" digit, so output 3 is
              // written as "03".
              if ("弱继电器".equals(interName)) {
                  all += "001200080700" + UiUtils.deToFHex(delayTime*1000)+  "0"+ outputID+ optionValues;

              } else if ("普通IO口".equals(interName)) {
                  // The text "高电平" (high level) is written as "01", and any other value as "00".
                  all += "001100080700" + UiUtils.deToFHex(delayTime*1000) + "0" + outputID + (("高电平".equals(optionValues)) ? "01" : "00");

              } else if ("红外发射IR口".equals(interName)) {
                  // For IR, the option value is parsed as an int code and written in hex, followed
                  // by the output id.
                  all += "004000090700" + UiUtils.deToFHex(delayTime*1000) + "00" + UiUtils.deToHex(Integer.parseInt(optionValues)) + "0" + outputID;

              } else if ("RS-485".equals(interName) || "RS-232".equals(interName)) {
                  // outputID 1 or 2 selects the "01" port field and any other id selects "02".
                  // rsType 0 converts the option text to hex with StringUtils.str2HexStr, rsType 1
                  // uses the text as hex already, and any other rsType leaves sendmeg empty.
                  RsDelay++;
                  serialDevicedex = UiUtils.deToHex(RsDelay);
                  String sendmeg="";
                  if (outputID== 1 || outputID== 2){
                      if (rsType == 0) {
                          sendmeg = "07" + serialDevicedex + "0100" + UiUtils.deToFHex(delayTime*1000) + StringUtils.str2HexStr(optionValues);
                      } else if (rsType == 1) {
                          sendmeg = "07" + serialDevicedex + "0100" + UiUtils.deToFHex(delayTime*1000) + optionValues;
                      }
                  }else {
                      if (rsType == 0) {
                          sendmeg = "07" + serialDevicedex + "0200" + UiUtils.deToFHex(delayTime*1000) + StringUtils.str2HexStr(optionValues);
                      } else if (rsType == 1) {
                          sendmeg = "07" + serialDevicedex + "0200" + UiUtils.deToFHex(delayTime*1000) + optionValues;
                      }
                  }
                  // The wrapper carries the payload length as half its hex-text length, which is
                  // its byte-pair count: a 20-character payload is sent as deToHex(10).
                  all += "002000" + UiUtils.deToHex(sendmeg.length() / 2) + sendmeg;
              }else if ("无线控制".equals(interName)) {
                  // Not scaled here, because the wireless copies were already multiplied by 1000
                  // when they were built.
                  String sendmeg2 = UiUtils.deToFHex(delayTime);
                  // Lights take a channel code 01 to 03 from the channel name ("通道1" to "通道3") and
                  // append 01 for on ("开") or 00 for off ("关"). Any other channel only logs, and
                  // any other value adds nothing.
                  if (DevOption.equals("电灯")) {
                      String wireChannel = queryBeanLists.get(i2).getChannelName();
                      if(optionValues.equals("开")){
                          switch (wireChannel) {
                              case "通道1":
                                  all += "00ba00110700" + sendmeg2 + wireDeviceID + "0101";
                                  break;
                              case "通道2":
                                  all += "00ba00110700" + sendmeg2 + wireDeviceID + "0201";
                                  break;
                              case "通道3":
                                  all += "00ba00110700" + sendmeg2 + wireDeviceID + "0301";
                                  Log.d("---", "light scene"+"00ba00110700" + sendmeg2 + wireDeviceID + "0301");
                                  break;
                              default:
                                  Log.d("---", "light scene");
                                  break;
                          }
                      }else if(optionValues.equals("关")){
                          switch (wireChannel) {
                              case "通道1":
                                  all += "00ba00110700" + sendmeg2 + wireDeviceID + "0100";
                                  break;
                              case "通道2":
                                  all += "00ba00110700" + sendmeg2 + wireDeviceID + "0200";
                                  break;
                              case "通道3":
                                  all += "00ba00110700" + sendmeg2 + wireDeviceID + "0300";
                                  break;
                              default:
                                  Log.d("---", "light scene");
                                  break;
                          }
                      }

                  } else if (DevOption.equals("窗帘")) {
                      switch (DevOptionValues) {
                          case "开":
                              all += "00bb00100700" + sendmeg2 + wireDeviceID + "01";
                              break;
                          case "关":
                              all += "00bb00100700" + sendmeg2 + wireDeviceID + "00";
                              break;
                          case "停":
                              all += "00bb00100700" + sendmeg2 + wireDeviceID + "02";
                              break;
                          default:
                              all += "00bb00100700" + sendmeg2 + wireDeviceID + DevOptionValues;
                              break;
                      }

                  } else if (DevOption.equals("幕布")) {
                      switch (DevOptionValues) {
                          case "上升":
                              all += "00bb00100700" + sendmeg2 + wireDeviceID + "00";
                              break;
                          case "下降":
                              all += "00bb00100700" + sendmeg2 +wireDeviceID + "01";
                              break;
                          case "停止":
                              all += "00bb00100700" + sendmeg2 + wireDeviceID + "02";
                              break;
                          default:
                              all += "00bb00100700" + sendmeg2 + wireDeviceID + DevOptionValues;
                              break;
                      }
                  }
              }
          } else {
              // Same layouts as the delayed branch, with the delay field written as zeros.
              switch (DevName) {
                  case "音量":
                      if(Integer.parseInt(DevOptionValues) ==0)
                          all += "00b30008070000000000" + UiUtils.deToHex(Integer.parseInt(DevOptionValues)) + "01";
                      else
                          all += "00b30008070000000000" + UiUtils.deToHex(Integer.parseInt(DevOptionValues)) + "00";
                      break;
                  case "矩阵":
                      all += "00a00008070000000000"  + optionValues;
                      break;
                  case "混音":
                      all += "00a00008090000000000" + optionValues;
                      break;
                  default:
                      break;
              }
              if ("弱继电器".equals(interName)) {
                  all += "001200080700000000000" + outputID + optionValues;

              } else if ("普通IO口".equals(interName)) {
                  all += "001100080700000000000" + outputID + (("高电平".equals(optionValues)) ? "01" : "00");

              } else if ("红外发射IR口".equals(interName)) {
                  all += "0040000907000000000000" + UiUtils.deToHex(Integer.parseInt(optionValues)) + "0" + outputID;

              } else if ("RS-485".equals(interName) || "RS-232".equals(interName)) {
                  RsDelay++;
                  serialDevicedex = UiUtils.deToHex(RsDelay);
                  if (outputID== 1 || outputID== 2){
                      if (rsType == 0) {
                          msg = "07" + serialDevicedex + "010000000000" + StringUtils.str2HexStr(optionValues);
                      } else if (rsType == 1) {
                          msg = "07" + serialDevicedex + "010000000000" + optionValues;
                      }
                  }else {
                      if (rsType == 0) {
                          msg = "07" + serialDevicedex + "020000000000" + StringUtils.str2HexStr(optionValues);
                      } else if (rsType == 1) {
                          msg = "07" + serialDevicedex + "020000000000" + optionValues;
                      }
                  }
                  // Same length rule as the delayed serial case: half the hex length of msg.
                  all += "002000" + UiUtils.deToHex(msg.length() / 2) + msg;
              }else if ("无线控制".equals(interName)){
                  // A zero delay still goes through deToFHex, so this field has the same layout as
                  // in the delayed wireless commands.
                  String sendmeg = UiUtils.deToFHex(0);
                  if (DevOption.equals("电灯")) {
                      String wireChannel = queryBeanLists.get(i2).getChannelName();
                      if(optionValues.equals("开")){
                          switch (wireChannel) {
                              case "通道1":
                                  all += "00ba00110700" + sendmeg + wireDeviceID + "0101";
                                  break;
                              case "通道2":
                                  all += "00ba00110700" + sendmeg + wireDeviceID + "0201";
                                  break;
                              case "通道3":
                                  all += "00ba00110700" + sendmeg + wireDeviceID + "0301";
                                  break;
                              default:
                                  Log.d("---", "light scene");
                                  break;
                          }
                      }else if(optionValues.equals("关")){
                          switch (wireChannel) {
                              case "通道1":
                                  all += "00ba00110700" + sendmeg + wireDeviceID + "0100";
                                  break;
                              case "通道2":
                                  all += "00ba00110700" + sendmeg + wireDeviceID + "0200";;
                                  break;
                              case "通道3":
                                  all += "00ba00110700" + sendmeg + wireDeviceID + "0300";;
                                  break;
                              default:
                                  Log.d("---", "light scene");
                                  break;
                          }
                      }

                  } else if (DevOption.equals("窗帘")) {
                      switch (DevOptionValues) {
                          case "开":
                              all += "00bb00100700" + sendmeg + wireDeviceID + "01";
                              break;
                          case "关":
                              all += "00bb00100700" + sendmeg + wireDeviceID + "00";
                              break;
                          case "停":
                              all += "00bb00100700" + sendmeg + wireDeviceID + "02";
                              break;
                          default:
                              all += "00bb00100700" + sendmeg + wireDeviceID + optionValues;
                              break;
                      }

                  } else if (DevOption.equals("幕布")) {
                      switch (DevOptionValues) {
                          case "上升":
                              all += "00bb00100700" + sendmeg + wireDeviceID + "00";
                              break;
                          case "下降":
                              all += "00bb00100700" + sendmeg + wireDeviceID + "01";
                              break;
                          case "停止":
                              all += "00bb00100700" + sendmeg + wireDeviceID + "02";
                              break;
                          default:
                              all += "00bb00100700" + sendmeg + wireDeviceID + optionValues;
                              break;
                      }
                  }else{
                      // Wireless entries of any other device type are sent only when their delay
                      // is zero, as a fixed prefix plus a zero delay and the raw option values.
                      String sendmeg1 = UiUtils.deToFHex(0) + optionValues;
                      all += "00b6" + "0007" + "0700" + sendmeg1;
                  }
              }
          }
      }
      //控制设备


      if ("手动启动".equals(launchmode)){
          // The header count is the number of collected entries written in hex, so 5 entries give
          // deToHex(5); entries that appended nothing are counted too.
          String sceneIndexID = UiUtils.deToHex(queryBeanLists.size());
          all="00000000"+sceneIndexID+all;
          Log.d("---","当前场景下发指令"+all);

          // Sends the finished string for this unit through the native layer; no result is checked
          // here.
          jniapi.MNCSceneRequest(miniccnum,all);

      }else {
          // Launch-mode text such as "1小时30分0秒" becomes "1,30,0," and splits into {"1","30","0"}.
          // That gives 1*3600 + 30*60 + 0 = 5400 s, sent as deToFHex(5400000). Fewer than three
          // parts throws ArrayIndexOutOfBoundsException, and non-numeric parts throw
          // NumberFormatException.
          String sceneDelay= launchmode;
          //过滤时间
          String timeStrs = sceneDelay.replace("小时", ",");
          String timeStrs1 = timeStrs.replace("分", ",");
          String timeStrs2 = timeStrs1.replace("秒", ",");
          String[] times = timeStrs2.split(",");
          //记录0~3时间的累计值
          int timeSUM = 0;
          if (times[0] != null) {
              int temp1 = Integer.parseInt(times[0]);
              if (temp1 != 0) {
                  timeSUM = timeSUM + temp1 * 3600;
              }
          }
          if (times[1] != null) {
              int temp2 = Integer.parseInt(times[1]);
              if (temp2 != 0) {
                  timeSUM = timeSUM + temp2 * 60;
              }
          }
          if (times[2] != null) {
              int temp3 = Integer.parseInt(times[2]);
              if (temp3 != 0) {
                  timeSUM = timeSUM + temp3 * 1;
              }
          }
          String timeSTR = UiUtils.deToFHex(timeSUM * 1000);
          String sceneIndexID = UiUtils.deToHex(queryBeanLists.size());
          all=timeSTR+sceneIndexID+all;
          Log.d("---","当前场景指令"+all);

          jniapi.MNCSceneRequest(miniccnum,all);

      }
      // Closes the loading dialog once the request call has returned.
      if(loadingDialog!=null){
          loadingDialog.dismiss();
      }


  }


    public void setSceneLists(List<SceneInfo> sceneLists) {

    }

    @Override
    public void onClick(View v) {
        // The add button posts the same sticky unit-key event as a long press, then opens the
        // editor with isdefault set to "0".
        switch (v.getId()) {
            case R.id.iv_add_scene:
                EventBus.getDefault().postSticky(new OptionsEventType(miniccnum));
                Intent i = new Intent(mActivity, CompileSceneActivity.class);
                i.putExtra("isdefault","0");
                mActivity.startActivity(i);
                break;
        }
    }

    /**
     * Holds one grid cell's views in the cell's tag, so recycled cells skip findViewById.
     */
    static class ViewHolder {
        private TextView tvSceneName;
        private TextView tvDeviceCount;
        private ImageView ivUsing;
        private ImageView ivIcon;
    }

    /**
     * Reads the fragment's sceneLists by reference (passed in from initData), so changes followed
     * by notifyDataSetChanged redraw without a new adapter.
     */
    class SceneAdapter extends BaseAdapter {

        private ArrayList<SceneBean> lists;

        public SceneAdapter(ArrayList<SceneBean> lists) {
            this.lists = lists;
        }

        @Override
        public int getCount() {
            return lists.size();
        }

        @Override
        public SceneBean getItem(int position) {
            return lists.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids; the listeners use position i, not this id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(mActivity, R.layout.item_gv_scene, null);
                holder = new ViewHolder();
                holder.tvSceneName = convertView.findViewById(R.id.tv_run_state);
                holder.tvDeviceCount = convertView.findViewById(R.id.tv_run_state_detail);
                holder.ivIcon = convertView.findViewById(R.id.iv_run_state);
                holder.ivUsing = convertView.findViewById(R.id.iv_albelia_state);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            SceneBean sceneBean = getItem(position);
            holder.tvSceneName.setSingleLine();
            // A single line at a fixed width of 400 pixels keeps long scene names from wrapping
            // inside the cell.
            holder.tvSceneName.setWidth(400);

            String sceneName = sceneBean.getSceneName();
            String isdefault = sceneBean.getIsdefault();
            // Default scenes stored under the built-in names (meeting, close, sleep) show
            // localized resource strings. Custom names, non-default scenes and an empty flag show
            // the stored name, and a non-numeric flag throws NumberFormatException.
            if(!TextUtils.isEmpty(isdefault)) {
                if (Integer.parseInt(isdefault) == 1) {
                    switch (sceneName) {
                        case "会议模式":
                            holder.tvSceneName.setText(getResources().getString(R.string.metting_mode));
                            break;
                        case "关闭模式":
                            holder.tvSceneName.setText(getResources().getString(R.string.close_mode));
                            break;
                        case "睡眠模式":
                            holder.tvSceneName.setText(getResources().getString(R.string.sleep_mode));
                            break;
                        default:
                            holder.tvSceneName.setText(sceneName);
                            break;
                    }
                }else {
                    holder.tvSceneName.setText(sceneName);
                }
            }else {
                holder.tvSceneName.setText(sceneName);
            }
            // The count line reads as the Associate string, the count, then the scene_controls
            // string, each separated by a space.
            holder.tvDeviceCount.setText(getResources().getString(R.string.Associate)+" "+sceneBean.getDeviceCount()+" "+getResources().getString(R.string.scene_controls));
            // The in-use tick uses one image when UiUtils.getScreen() returns "CN" and another
            // image otherwise. Cells that are not in use hide the tick, which also clears a tick
            // left on a recycled cell.
            if (sceneBean.isUsing()) {
                if(UiUtils.getScreen().equals("CN")){
                    holder.ivUsing.setVisibility(View.VISIBLE);
                    holder.ivUsing.setImageResource(R.mipmap.selected_scene);
                }else {
                    holder.ivUsing.setVisibility(View.VISIBLE);
                    holder.ivUsing.setImageResource(R.mipmap.us_using);
                }

            } else {
                holder.ivUsing.setVisibility(View.GONE);
            }

            // Every cell gets the same icon.
            holder.ivIcon.setImageResource(R.mipmap.meeting_icon);
            return convertView;
        }
    }


}
