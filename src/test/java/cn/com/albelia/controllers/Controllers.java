package cn.com.albelia.controllers;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.robolectric.shadows.ShadowAlertDialog;

import java.security.Permission;

import cn.com.albelia.AppDriver;
import cn.com.albelia.AppTest;
import cn.com.albelia.R;
import cn.com.albelia.domain.AlbeliaInfo;
import cn.com.albelia.domain.PhyInterInfo;
import cn.com.albelia.utils.PrefUtils;

/** Helpers of the controller tests: rows of the list, the dialog on top, a controller known to the app. */
abstract class Controllers extends AppTest {
    /** The MAC the stand-in gives this handset (HANDSET_MAC in stubs/device/device.c). */
    static final String HANDSET = "02:00:00:00:00:01";

    /** A controller row as a search stores it. */
    static AlbeliaInfo known(String num, String mac, String ip) {
        // Stores this handset's MAC in the row; fields not needed by the tests stay null.
        AlbeliaInfo info = new AlbeliaInfo(null, "AlbeLia", num, ip, "V2.1.0", mac, null, null, null, null, null, null,
                HANDSET, null, null);
        db().getAlbeliaInfoDao().insert(info);
        return info;
    }

    /** An interface of the controller bound, as the binding screen stores it. */
    static void bound(String num) {
        db().getPhyInterInfoDao().insert(new PhyInterInfo(null, num, "接口组一", "IO", null, null, null));
    }

    /** Opens the app on the controller list (the guide already seen). */
    static Activity list() {
        PrefUtils.putBoolean(context(), "is_guide_show", true);
        return AppDriver.start(2500);
    }

    static View row(Activity list, int position) {
        // getChildAt counts laid-out children, not adapter positions, so this only matches while
        // every row is visible.
        return ((ListView) list.findViewById(R.id.lv_minilist)).getChildAt(position);
    }

    /** Taps a row of the controller list and follows what it starts. */
    static Activity tap(Activity list, int position) {
        ListView lv = list.findViewById(R.id.lv_minilist);
        // The position also serves as the item id.
        lv.performItemClick(lv.getChildAt(position), position, position);
        return AppDriver.follow(800);
    }

    static AlertDialog dialog() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // A dismissed dialog gives null, so tests can assert that a dialog closed.
        return d != null && d.isShowing() ? d : null;
    }

    static void type(AlertDialog d, int id, String s) {
        ((EditText) d.findViewById(id)).setText(s);
    }

    static String string(int id) {
        return context().getString(id);
    }

    static String islogin(String num) {
        // Clears the identity cache so the stored login state is read, not a cached entity.
        db().clear();
        return db().getAlbeliaInfoDao().queryBuilder().where(
                cn.com.albelia.greendao.gen.AlbeliaInfoDao.Properties.Miniccnum.eq(num)).unique().getIslogin();
    }

    /** Runs r and returns the status it would end the process with, or null when it does not. */
    static Integer exitOf(Runnable r) {
        // Kept so the finally block can restore it whether or not r exits.
        SecurityManager before = System.getSecurityManager();
        class Exit extends SecurityException {
            final int status;

            Exit(int status) {
                this.status = status;
            }
        }
        // checkPermission allows everything else; only checkExit throws, turning System.exit into
        // an exception that unwinds r.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new Exit(status);
            }
        });
        try {
            r.run();
            return null;
        } catch (Exit e) {
            return e.status;
        } finally {
            System.setSecurityManager(before);
        }
    }
}
