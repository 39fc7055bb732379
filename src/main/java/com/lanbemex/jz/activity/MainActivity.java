/*
 * Sets up a bottom-tab screen: four fragments go into an SViewPager whose page changes drive a
 * MagicIndicator bar. Each tab is built from a title, an unselected icon and a selected icon that
 * share the same index. initView also starts locating: on API 23 and up it goes through
 * requestLocationPermission and onRequestPermissionsResult, and older versions start right away.
 * Either way a GPSUtils instance is made and runnable is posted to handler, which polls every
 * second until a location arrives; updateView then stores the coordinates and saves the address
 * through spUtil. onDestroy removes any pending poll, and onKeyDown requires two back presses
 * within 2000 ms to finish.
 */
package com.lanbemex.jz.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.lanbemex.jz.R;
import com.lanbemex.jz.base.BaseActivity;
import com.lanbemex.jz.fragment.JXFragment;
import com.lanbemex.jz.fragment.MessageFragment;
import com.lanbemex.jz.fragment.QMainFragment;
import com.lanbemex.jz.fragment.QUserFragment;
import com.lanbemex.jz.util.GPSUtils;
import com.lanbemex.jz.view.SViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import krt.wid.util.MGlideUtil;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * Hosts four tabs in an SViewPager with a MagicIndicator bottom bar, and starts a location poll
 * once permission is available.
 */
public class MainActivity extends BaseActivity{
    @BindView(R.id.viewpager)
    SViewPager mViewPager;
    @BindView(R.id.indicator)
    MagicIndicator mIndicator;


    /**
     * Tab pages in display order. Both MyAdapter and the bottom bar's adapter take their counts
     * from this list, so titles, icons and icons_s must have at least as many entries.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyAdapter mAdapter;

    /**
     * titles, icons and icons_s are read by tab index, so entry i of each belongs to fragment i;
     * icons holds the unselected images and icons_s the selected ones.
     */
    private String[] titles = new String[]{"首页", "精选", "消息", "我的"};
    private int[] icons = new int[]{R.mipmap.tb_01, R.mipmap.tb_02, R.mipmap.tb_03, R.mipmap.tb_04};
    private int[] icons_s = new int[]{R.mipmap.tb_05, R.mipmap.tb_06, R.mipmap.tb_07, R.mipmap.tb_08};

    private int noticCount = 0;
    private CommonNavigatorAdapter bottomAdapter;

    @Override
    public void initView() {

        mFragments.add(new QMainFragment());
        mFragments.add(new JXFragment());
        mFragments.add(new MessageFragment());
        mFragments.add(new QUserFragment());

        mAdapter = new MainActivity.MyAdapter(getSupportFragmentManager());
        // A limit equal to the page count (4) keeps every tab's fragment in place while another
        // tab is shown, so switching tabs doesn't tear them down.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        mViewPager.setAdapter(mAdapter);
        initTab();
        // Session continuation interval for the analytics library, in milliseconds.
        MobclickAgent.setSessionContinueMillis(3000);

        // Runtime permissions only exist from API 23; below that they are granted at install, so
        // polling starts without asking.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            requestLocationPermission();
        }else {
            gpsUtils = new GPSUtils(MainActivity.this);
            handler.postDelayed(runnable, 0);

        }
        // One-off static read. postDelayed only queues runnable and does not run it here, so this
        // happens before the first poll. If a location is already known the fields are filled now;
        // otherwise they keep their initial values until updateView.
        location = GPSUtils.getLocation();
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            adress = GPSUtils.getAddressStr();
        }

    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Makes the status bar translucent with no view to offset (null), so content can draw
        // beneath it.
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
    }

    /**
     * Builds the bottom bar: one custom title view per fragment and no indicator line. It is bound
     * to mViewPager so that swipes and taps keep the two in step.
     */
    private void initTab() {
        mIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);// 这个一定要设置为true 否则无效果
        commonNavigator.setAdapter(bottomAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                // Inflated with a null parent, so the layout's root layout params are not applied
                // and CommonPagerTitleView decides its size.
                View customLayout = LayoutInflater.from(context).inflate(R.layout.layout_bottom, null);
                final ImageView titleImg = customLayout.findViewById(R.id.img);
                final TextView titleText = customLayout.findViewById(R.id.title);


                // Each tab starts with its unselected icon; onSelected swaps in the icons_s image
                // when this tab becomes current.
                MGlideUtil.load(MainActivity.this, icons[index], titleImg);
                titleText.setText(titles[index]);


                commonPagerTitleView.setContentView(customLayout);
                // These callbacks act on this tab's own titleImg and titleText, captured from the
                // enclosing call. Selection swaps the icon and colour, while onLeave and onEnter
                // scale the icon as the pager scrolls.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {

                        MGlideUtil.load(MainActivity.this, icons_s[index], titleImg);
                        titleText.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.colorPrimary));

                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        MGlideUtil.load(MainActivity.this, icons[index], titleImg);

                        titleText.setTextColor(ContextCompat.getColor(context, R.color.color_a7a7a7));
                    }


                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {


                        // Scale falls from 1.5 at leavePercent 0 to about 1.0 at 1. Halfway, 0.5
                        // gives 1.5 - 0.25 = 1.25.
                        titleImg.setScaleX(leavePercent * -0.49999994f + 1.5f);
                        titleImg.setScaleY(leavePercent * -0.49999994f + 1.5f);

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                        // Scale rises from 0.7 at enterPercent 0 to about 1.1 at 1. Halfway, 0.5
                        // gives 0.7 + 0.2 = 0.9.
                        titleImg.setScaleX(enterPercent * 0.39999998f + 0.7f);
                        titleImg.setScaleY(enterPercent * 0.39999998f + 0.7f);
                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap selects the page; ViewPagerHelper then reports the change back to
                        // the indicator, which fires onSelected for this tab.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }


            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null draws no indicator under the titles, so selection shows only
                // through icon, colour and scale.
                return null;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, which calls the title
        // listeners above.
        ViewPagerHelper.bind(mIndicator, mViewPager);
        mViewPager.setCurrentItem(0);


    }

    @Override
    public void loadData() {

    }



    @Override
    public int bindLayout() {
        return R.layout.activity_main;
    }

    /**
     * Serves the very fragment instances held in mFragments by position; its count follows the
     * list size.
     */
    private class MyAdapter extends FragmentPagerAdapter {
        @Override
        public Fragment getItem(int i) {
            return mFragments.get(i);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }
    }


    /**
     * Request code that onRequestPermissionsResult matches to recognise this activity's location
     * request.
     */
    private static final int BAIDU_READ_PHONE_STATE = 100;//定位权限请求
    private GPSUtils gpsUtils;
    Location location;
    double latitude;
    double longitude;
    ImageView ivImage;
    /**
     * Last resolved address. updateView refreshes it and also saves it through spUtil.
     */
    private String adress = "";

    /**
     * Created during field initialisation, so it posts to the looper of the thread that
     * constructed the activity; runnable runs there.
     */
    Handler handler = new Handler();
    /**
     * Polls gpsUtils once a second until it returns a location, then hands it to updateView and
     * stops; while the location stays null it polls until the activity is destroyed.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {

            // Each run asks gpsUtils again and overwrites location, so a null result also replaces
            // any value initView read earlier.
            location = gpsUtils.getLocation();
            if (location != null) {
                //解析定位结果
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateView(location);
                    }
                });
                // Clears any other queued copy of runnable. This branch does not reschedule, so
                // polling ends here.
                handler.removeCallbacks(runnable);
            } else {
                // Poll again until a location is available
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * 请求权限
     */
    public void requestLocationPermission() {
        // Check if the location and phone state permissions have been granted
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            // Permission is already available, start locating
            gpsUtils = new GPSUtils(MainActivity.this);
            handler.postDelayed(runnable, 0);

        } else {
            // Permission is missing and must be requested.
            ActivityCompat.requestPermissions(MainActivity.this,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE},
                    BAIDU_READ_PHONE_STATE);
        }
    }

    /**
     * Callback received when a permissions request has been completed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == BAIDU_READ_PHONE_STATE) {
            // Results follow the order of the request, so grantResults[0] is
            // ACCESS_COARSE_LOCATION and only that entry decides whether polling starts. An empty
            // array, as from a cancelled request, starts nothing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission has been granted, start locating
                gpsUtils = new GPSUtils(MainActivity.this);
                handler.postDelayed(runnable, 0);

            }
        }

    }

    /**
     * Called on the UI thread by runnable with a non-null location. It copies the coordinates,
     * fetches the address from GPSUtils, then logs and persists it.
     */
    private void updateView(Location location) {
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            adress = GPSUtils.getAddressStr();
            Log.w("adress", adress);
            spUtil.setAddress(adress);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a queued poll so it cannot run after the activity is gone; otherwise a null
        // location would keep rescheduling itself every second.
        handler.removeCallbacks(runnable);
    }

    /**
     * Time of the last back press that showed the toast. Because it starts at 0, the first press
     * always shows the toast.
     */
    private long mExitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // Example: a toast at 10,000 ms and a next press at 11,500 give 1,500, which is not
            // over 2000, so finish() runs. A press at 12,500 would give 2,500, show the toast
            // again and reset mExitTime.
            if(System.currentTimeMillis() - mExitTime > 2000){
                Toast.makeText(this, "返回两次退出应用", Toast.LENGTH_LONG).show();
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Returning true consumes every back press, so the default back handling never runs;
            // other keys fall through to the superclass.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
