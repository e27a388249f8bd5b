/*
 * Shows a loading view and, after 4 seconds, moves on to MiniListActivity with a "shutdown" extra,
 * then finishes. onCreate first registers the activity in MyApplication.activitys and starts a
 * device query through jniapi. alert_dialog builds a two-choice dialog. Re-search saves AlbeLia
 * entries from miniBeenList into the greenDAO AlbeliaInfo table and then opens the list screen.
 * Cancel returns to GuideActivity. onDestroy cancels the timer, so the delayed switch cannot run
 * after the activity is gone.
 */
package cn.com.albelia.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.albelia.R;
import cn.com.albelia.application.MyApplication;
import cn.com.albelia.beans.MiniBean;
import cn.com.albelia.domain.AlbeliaInfo;
import cn.com.albelia.greendao.gen.AlbeliaInfoDao;
import cn.com.albelia.jniengine.jniapi;
import cn.com.albelia.utils.UiUtils;

import com.mingle.widget.LoadingView;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class SearchActivity extends Activity {

    @Bind(R.id.pb_searchloading)
    LoadingView pbSearchloading;
    private Timer timer;
    ArrayList<MiniBean> miniBeenList;
    AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        MyApplication.activitys.add(this);
        UiUtils.getSDKVersion(SearchActivity.this);
        jniapi.MNCDeviceQuery(true, "0", 0);
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                startActivity(new Intent(UiUtils.getContext(), MiniListActivity.class).putExtra("shutdown", ""));
                finish();
            }
        };
        // The task runs once, 4000 ms later, on the Timer's own thread rather than the UI thread.
        timer.schedule(task, 4000);
    }


    private void alert_dialog() {
        // The dialog field is kept so that both click handlers can dismiss the same dialog before
        // they navigate.
        dialog = UiUtils.getDialog(SearchActivity.this, R.layout.dialog_search);
        TextView tv_research = (TextView) dialog.findViewById(R.id.tv_research);
        TextView tv_cancel_search = (TextView) dialog.findViewById(R.id.tv_cancel_search);
        tv_research.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (miniBeenList.size() > 0) {    //列表中是有关Minicc的信息(minicc名，minicc序列号，minicc的MAC序列号)
                    AlbeliaInfoDao albeliaInfoDao = MyApplication.getInstances().getDaoSession().getAlbeliaInfoDao();
                    for (int i = 0; i < miniBeenList.size(); i++) {
                        QueryBuilder<AlbeliaInfo> qb = albeliaInfoDao.queryBuilder();
                        // A AlbeLia number counts as known once any stored row has it; the count is
                        // taken again for each entry.
                        long count = qb.where(AlbeliaInfoDao.Properties.Miniccnum.eq(miniBeenList.get(i).getAlbeLiaNumber())).buildCount().count();
                        // A new number is inserted with its name, number, MAC number, IP and
                        // version from the list entry. The loop stops at the first number already
                        // stored. For example, with A new, B stored and C new, only A is inserted.
                        if (count <= 0) {
                            AlbeliaInfo albeliaInfo = new AlbeliaInfo();
                            albeliaInfo.setId(null);
                            albeliaInfo.setMiniccname(miniBeenList.get(i).getAlbeLiaName());
                            albeliaInfo.setMiniccnum(miniBeenList.get(i).getAlbeLiaNumber());
                            albeliaInfo.setMinimacnum(miniBeenList.get(i).getAlbeLiaMacNumber());
                            albeliaInfo.setMiniccip(miniBeenList.get(i).getAlbeLiaIp());
                            albeliaInfo.setMiniversionnum(miniBeenList.get(i).getAlbeLiaVersionCode());
                            albeliaInfoDao.insert(albeliaInfo);
                        } else {
                            break;
                        }
                    }
                    // The list screen opens only when miniBeenList has entries. With an empty
                    // list, the click just dismisses the dialog.
                    startActivity(new Intent(UiUtils.getContext(), MiniListActivity.class));
                    finish();
                }
            }
        });
        tv_cancel_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Cancelling sends the user back to the guide screen.
                startActivity(new Intent(UiUtils.getContext(), GuideActivity.class));
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            // Cancelling stops the pending 4-second task, so no screen switch happens after
            // destruction.
            timer.cancel();
        }
    }
}
