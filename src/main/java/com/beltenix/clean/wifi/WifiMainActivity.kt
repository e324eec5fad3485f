/*
 * Runs the Wi-Fi home screen: it shows whether Wi-Fi is off, on but unconnected, or connected,
 * lists nearby scan results, and routes each tile tap through handleFunction's numeric codes to
 * other screens. Scan results flow from WifiManager through refreshScanResults into mWifiList,
 * which WifiListAdapter reads. WifiStateReceiver is registered in onCreate and unregistered in
 * onDestroy, and it calls updateWifiUi or refreshScanResults as broadcasts arrive. Location
 * permission checks go through PermissionHelper, which is given the grant results. onPause and
 * onResume share the adEnabled and firstResume flags to post a scheduled ad task and to show a
 * held ad.
 */
package com.beltenix.clean.wifi

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lightedge.lightassistant.R
import com.sdk.comm.AdLog
import com.sdk.comm.util.CommUtil
import com.sdk.comm.util.FunctionRecorder
import com.sdk.AdHolder
import com.sdk.AdShowHelper
import com.sdk.ad.AdManager
import com.beltenix.clean.MoreActivity
import com.beltenix.clean.ScheduledTask
import com.beltenix.clean.function.AlreadyCleanActivity
import com.beltenix.clean.function.BoostActivity
import com.beltenix.clean.function.CleanActivity
import com.beltenix.clean.function.CoolDownActivity
import com.beltenix.clean.function.NotifyCleanActivity
import com.beltenix.clean.function.NotifyCleanGuideActivity
import com.litesuits.common.a.b_2
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.PermissionUtils

import java.util.ArrayList

class WifiMainActivity : AppCompatActivity() {
    /**
     * Log tag passed to AdLog in updateWifiUi and WifiStateReceiver.onReceive.
     */
    private val tag = "WifiFragment"

    /**
     * Created with the activity so the same instance is registered in onCreate and unregistered in
     * onDestroy; as an inner class it calls back into this activity's UI methods.
     */
    private val wifiStateReceiver = WifiStateReceiver()
    private lateinit var locationManager: LocationManager

    /**
     * True until the first onResume, which uses it to skip showing the held ad right after
     * creation; every later resume may show one.
     */
    private var firstResume = true
    /**
     * Controls whether onPause posts a scheduled ad task; onResume clears it while a held ad is on
     * screen and the ad's close callback sets it back, so leaving this screen for the ad itself
     * posts no extra task.
     */
    private var adEnabled = true

    /**
     * Backing list for WifiListAdapter; refreshScanResults replaces its contents only while Wi-Fi
     * is enabled, and updateWifiUi reads its emptiness to decide whether the nearby card shows.
     */
    private val mWifiList = ArrayList<ScanResult>()

    private lateinit var mWifiManager: WifiManager

    /**
     * Request code for the location settings screen opened by openLocationSettings;
     * onActivityResult matches it to continue the Wi-Fi checks on return.
     */
    private val requestCodeLocation = 1001

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommUtil.setupActivity(this)
        setContentView(R.layout.activity_wifi_main)

        // Both managers are fetched before any click handler, refresh or receiver can run, since
        // those paths read these lateinit fields.
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // 初始化 WiFi 管理器
        mWifiManager = applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
        // A missing fun_type extra gives -1, which marks a plain launch of the home screen rather
        // than one aimed at a specific function.
        val type = intent.getIntExtra("fun_type", -1)
        if (type == -1) {// 主页面
            // 打开首个APP,直接加速引导
            val isFirst = CommUtil.getSharedPreference().getBoolean("key_first_auto_boost", true)
            // The flag defaults to true, so only the first plain launch sees it, and it is written
            // false before the boost runs so later launches skip it even if this one is
            // interrupted.
            if (isFirst) {
                // Passing true as isAutoBoost keeps handleFunction from clearing
                // key_first_auto_boost_ad, which every manual call does.
                CommUtil.getSharedPreference().put("key_first_auto_boost", false)

                // 执行自动加速逻辑
                handleFunction(9, true)
            }
        }
        // Runs for every launch, including -1, but handleFunctionFromIntent acts only on codes 1,
        // 2 and 8.
        handleFunctionFromIntent(type)

        findViewById<ImageView>(R.id.iv_setting).setOnClickListener {
            startActivity(Intent(this, MoreActivity::class.java))
        }
        findViewById<TextView>(R.id.tv_wifi_btn).setOnClickListener {
            handleFunction(9)
        }
        findViewById<ImageView>(R.id.iv_wifi_boost_tips).setOnClickListener {
            handleFunction(9)
        }
        findViewById<TextView>(R.id.cv_phone_speed).setOnClickListener {
            handleFunction(2)
        }
        findViewById<TextView>(R.id.cv_cpu_cool_down).setOnClickListener {
            handleFunction(3)
        }
        findViewById<TextView>(R.id.cv_garbage_clean).setOnClickListener {
            handleFunction(1)
        }
        findViewById<LinearLayout>(R.id.tv_network_detail).setOnClickListener {
            val wifiSsid = WifiUtil.getConnectedSsid()
            // A null or empty SSID ends the tap without opening the detail screen.
            if (TextUtils.isEmpty(wifiSsid)) return@setOnClickListener
            startActivity(
                Intent(this, WifiDetailActivity::class.java)
                    .apply {
                        putExtra("key_wifi_ssid", wifiSsid)
                    }
            )
        }
        findViewById<LinearLayout>(R.id.tv_network_safe).setOnClickListener {
            handleFunction(11)
        }
        findViewById<LinearLayout>(R.id.tv_network_measure_speed).setOnClickListener {
            handleFunction(10)
        }
        // Each tap handles only the first missing prerequisite in this order: location permission,
        // GPS provider, then Wi-Fi; the next one needs another tap or a return from settings.
        findViewById<TextView>(R.id.tv_permission).setOnClickListener {
            if (!PermissionUtils.hasSelfPermissions(
                    this@WifiMainActivity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                // Without fine location permission the request goes through PermissionHelper,
                // which receives the outcome in onRequestPermissionsResult.
                PermissionHelper.runWithPermissionCheck(this@WifiMainActivity)
            } else {
                // Returning after opening settings leaves the Wi-Fi check to onActivityResult,
                // which runs it when the user comes back with GPS on.
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    openLocationSettings()
                    return@setOnClickListener
                }
                // With permission, GPS and Wi-Fi all on, the tap does nothing further here.
                if (!mWifiManager.isWifiEnabled) {
                    enableWifi()
                    return@setOnClickListener
                }
            }
        }

        // 初始化 WiFi 列表
        findViewById<RecyclerView>(R.id.rv_nearby_wifi).apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(this@WifiMainActivity)
            // The adapter is set before refreshScanResults runs below, since that method notifies
            // this adapter, and updateWifiUi then reads the filled list.
            adapter = WifiListAdapter()
        }

        // 读取 WiFi 扫描结果
        refreshScanResults()
        // 更新 UI
        updateWifiUi()

        // 注册 WiFi 状态接收器
        registerReceiver(wifiStateReceiver, WifiUtil.createIntentFilter().apply {
            // SCAN_RESULTS_AVAILABLE_ACTION is added on top of WifiUtil's filter so the receiver
            // can refresh the list when a scan started by startScan finishes.
            addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registerReceiver call in onCreate, using the same receiver instance.
        unregisterReceiver(wifiStateReceiver)
    }

    override fun onPause() {
        super.onPause()
        // No ad task is posted when the activity is finishing, only when it merely leaves the
        // foreground.
        if (isFinishing) return
        if (adEnabled) {
            // Posts ScheduledTask with code 7, the same number onResume passes to
            // AdManager.getAdHolder.
            AdManager.postTask(ScheduledTask(this, 7))// 开一个定时广告
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the grant results to PermissionHelper so a check started by runWithPermissionCheck
        // or startCleanActivityWithPermissionCheck can complete.
        PermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // The first resume follows onCreate directly and only flips firstResume; later resumes
        // show the ad held under code 7 if one is loaded.
        if (!firstResume) {
            // Both the holder and its ad may be null, in which case nothing is shown and adEnabled
            // keeps its value.
            AdManager.getAdHolder(7)?.let { adContainer ->
                adContainer.getAd()?.let { ad ->
                    adContainer.setAdListener(
                        object : AdHolder.AdListener() {
                            override fun onAdClosed() {
                                super.onAdClosed()
                                setAdEnabled(true)
                            }
                        }
                    )
                    // Cleared before showing, so the onPause caused by the ad covering this screen
                    // posts no new ad task; onAdClosed above sets it back to true.
                    setAdEnabled(false)
                    AdShowHelper.showAd(ad, this@WifiMainActivity, null)
                }
            }
        } else {
            firstResume = false
        }

        // Runs on every resume so the screen reflects changes made elsewhere, such as in system
        // settings, while this activity was paused.
        updateWifiUi()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            requestCodeLocation -> {
                // With GPS now on, Wi-Fi is switched on first if needed, leaving the UI refresh to
                // the receiver's Wi-Fi state callbacks; otherwise a scan starts and its results
                // arrive through SCAN_RESULTS_AVAILABLE_ACTION.
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    if (!mWifiManager.isWifiEnabled) {
                        enableWifi()
                        return
                    }

                    mWifiManager.startScan()
                    updateWifiUi()
                } else {
                    // With GPS still off only a debug line is logged; the user must tap again to
                    // retry.
                    AdLog.debug("WifiMainActivity", "用户关闭定位服务")
                }
            }
        }
    }

    /**
     * Only codes 1, 2 and 8 can be opened straight from the launching intent; any other code,
     * including -1, is ignored.
     */
    private fun handleFunctionFromIntent(function: Int) {
        when (function) {
            1, 2, 8 -> {
                handleFunction(function)
            }
        }
    }

    /**
     * isAutoBoost is nullable: only an explicit false, the default, clears
     * key_first_auto_boost_ad, so both true and null leave it as it is.
     */
    private fun handleFunction(function: Int, isAutoBoost: Boolean? = false) {
        if (isAutoBoost == false) {
            CommUtil.getSharedPreference().put("key_first_auto_boost_ad", false)
        }
        // Every code except 8 is recorded with FunctionRecorder before dispatch, including codes
        // that then start nothing.
        if (8 != function) {
            FunctionRecorder.recordFunction(function)
        }
        // Stays null for codes that return early or match no branch, in which case the final block
        // starts nothing.
        var nextActivity: Intent? = null
        when (function) {
            // Codes 1, 4 and 5 wait on a permission check; the code is handed to PermissionHelper,
            // and startCleanActivity below forwards such a code to CleanActivity as fun_type.
            1, 4, 5 -> {
                PermissionHelper.startCleanActivityWithPermissionCheck(this@WifiMainActivity, function)
                return
            }
            2 -> {
                nextActivity = Intent(this@WifiMainActivity, BoostActivity::class.java)
            }
            3 -> {
                // Inside the cool-down interval since the saved key_cool_down_time,
                // AlreadyCleanActivity opens: with a saved time of 10,000, an interval of 5,000
                // and now at 12,000 the sum is 3,000 > 0, while at 16,000 it is -1,000 and
                // CoolDownActivity opens. With no saved time the default 0 makes the sum negative.
                nextActivity =
                    if (CommUtil.getSharedPreference().getLong(
                            "key_cool_down_time", 0L
                        ) + resources.getInteger(R.integer.cool_down_best_time_interval) - System.currentTimeMillis() > 0
                    ) {
                        Intent(this@WifiMainActivity, AlreadyCleanActivity::class.java)
                    } else {
                        Intent(this@WifiMainActivity, CoolDownActivity::class.java)
                    }
            }
            8 -> {// 通知清理
                // This package being in the enabled notification-listener list means access is
                // granted, so the clean screen opens; otherwise the guide screen opens.
                if (NotificationManagerCompat.getEnabledListenerPackages(this).contains(
                        packageName
                    )
                ) {
                    nextActivity = Intent(this@WifiMainActivity, NotifyCleanActivity::class.java)
                } else {
                    nextActivity =
                        Intent(this@WifiMainActivity, NotifyCleanGuideActivity::class.java)
                }

                // Started here and returned, so this intent carries no fun_type extra, unlike
                // those started at the end.
                startActivity(nextActivity)
                return
            }

            9 -> {
                // Once boosted, AlreadyCleanActivity opens with fun_type 9; otherwise
                // WifiAccelerateActivity starts with false and no extra is added here.
                if (BoostState.isBoosted()) {
                    nextActivity = Intent(this@WifiMainActivity, AlreadyCleanActivity::class.java)
                } else {
                    WifiAccelerateActivity.start(this@WifiMainActivity, false)
                    return
                }
            }
            // Codes 10 and 11 start their screens themselves and return, so neither gets a
            // fun_type extra.
            10 -> {// 测网速
                WifiTestActivity.start(this@WifiMainActivity)
                return
            }
            11 -> {
                val intent = Intent(this@WifiMainActivity, NetworkSecurityScanActivity::class.java)
                startActivity(intent)
                return
            }
        }
        // Reached only by codes 2, 3, and 9 when already boosted; the code is attached as the
        // fun_type extra.
        nextActivity?.let {
            it.putExtra("fun_type", function)
            startActivity(it)
        }
    }

    /**
     * Switches Wi-Fi on through WifiManager; this method does not refresh the UI itself, leaving
     * that to WifiStateReceiver.
     */
    private fun enableWifi() {
        // 开启 WiFi
        mWifiManager.isWifiEnabled = true
    }

    private fun openLocationSettings() {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        // resolveActivity returns null when no activity can handle the settings action, so a toast
        // is shown instead of a launch that would throw ActivityNotFoundException.
        if (intent.resolveActivity(packageManager) === null) {
            ToastUtil.showToast("该设备不支持位置服务", 0)
        } else {
            // Started for a result so onActivityResult can continue the checks under
            // requestCodeLocation.
            startActivityForResult(intent, requestCodeLocation)
        }
    }


    /**
     * Reads the last scan results, filters them through WifiUtil and updates the list, the nearby
     * card and the signal text; with Wi-Fi off it does nothing, so mWifiList keeps whatever it
     * last held.
     */
    private fun refreshScanResults() {
        // 启用WiFi的情况下才扫描
        if (mWifiManager.isWifiEnabled) {
            mWifiList.clear()

            @Suppress("DEPRECATION")
            val scanResults = mWifiManager.scanResults
            mWifiList.addAll(
                WifiUtil.filterScanResults(
                    scanResults
                )
            )

            // The whole list was replaced, so the adapter is told that every item changed.
            findViewById<RecyclerView>(R.id.rv_nearby_wifi).adapter?.notifyDataSetChanged()

            // The card shows only with at least one result and fine location granted; a later
            // updateWifiUi call may still change it.
            findViewById<CardView>(R.id.cv_nearby_wifi).visibility =
                if (mWifiList.isNotEmpty() && PermissionUtils.hasSelfPermissions(
                        this@WifiMainActivity,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            if (WifiUtil.isWifiConnected()) {
                // calculateSignalLevel with 101 levels yields 0 to 100, shown as a percentage
                // through percent_symbol; updateWifiUi writes the same value.
                findViewById<TextView>(R.id.tv_network_detail_title).text = getString(
                    R.string.percent_symbol, WifiManager.calculateSignalLevel(
                        mWifiManager.connectionInfo.rssi,
                        101
                    )
                )
            }
        }
    }

    /**
     * Called with false before onResume shows the held ad, and with true from that ad's close
     * callback.
     */
    fun setAdEnabled(enabled: Boolean) {
        adEnabled = enabled
    }

    /**
     * Rebuilds the header and cards for three states (connected, enabled but unconnected, and
     * disabled), then applies a permission-and-GPS override last so it wins over the state
     * branches. Each call sets every view it touches, so it can run repeatedly from onCreate,
     * onResume, activity results and the receiver.
     */
    private fun updateWifiUi() {
        // 获取WiFi状态
        val enabled = mWifiManager.isWifiEnabled
        // 获取已连接WiFi的SSID
        val wifiSsid = WifiUtil.getConnectedSsid()
        // Read once so both branches and the log line use the same value.
        val wifiConnected = WifiUtil.isWifiConnected()
        AdLog.debug(tag, "configWifiState isWifiConnected = $wifiConnected")

        if (wifiConnected) {// wifi 已经连接
            @Suppress("DEPRECATION")
            findViewById<TextView>(R.id.tv_des).text =
                    getString(R.string.connect_optimized_for_you)
            findViewById<ImageView>(R.id.iv_wifi).setImageResource(R.drawable.icon_wifi_default)

            findViewById<TextView>(R.id.tv_wifi_state).setTextColor(resources.getColor(R.color.common_text_sub))
            findViewById<TextView>(R.id.tv_wifi_state).text = getString(R.string.wifi_is_connected)

            findViewById<TextView>(R.id.tv_wifi_name).text = wifiSsid

            findViewById<TextView>(R.id.tv_network_detail_title).text = getString(
                R.string.percent_symbol, WifiManager.calculateSignalLevel(
                    mWifiManager.connectionInfo.rssi,
                    101
                )
            )

            findViewById<TextView>(R.id.tv_wifi_btn).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_boost_tips).visibility = View.VISIBLE
            // The tip shows the saved boost percent from BoostState once boosted, and the
            // can-boost text before that.
            findViewById<TextView>(R.id.tv_boost_tips).text = if (BoostState.isBoosted()) {
                // 已经加速
                getString(
                    R.string.already_wifi_boost_tips_symbol, BoostState.getBoostPercent()
                )
            } else {
                // 未加速
                getString(R.string.cur_wifi_can_boost)
            }
            findViewById<ImageView>(R.id.iv_wifi_boost_tips).visibility = View.VISIBLE

            findViewById<View>(R.id.view_line).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.tv_network_detail).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.tv_network_measure_speed).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.tv_network_safe).visibility = View.VISIBLE

            // Unlike refreshScanResults this ignores the permission; the override at the end hides
            // the card when permission or GPS is missing.
            findViewById<CardView>(R.id.cv_nearby_wifi).visibility =
                    if (mWifiList.isEmpty()) View.GONE else View.VISIBLE

            findViewById<ConstraintLayout>(R.id.cl_wifi_disable).visibility = View.GONE
            findViewById<View>(R.id.view_wifi_not_connect).visibility = View.GONE
        } else {// wifi没有连接
            findViewById<TextView>(R.id.tv_des).text =
                    getString(R.string.one_click_find_nearby_free_wifi)

            // The enabled-but-unconnected and disabled states share this branch; each view picks
            // its resource from enabled.
            findViewById<ImageView>(R.id.iv_wifi).apply {
                if (enabled) {
                    setImageResource(R.drawable.icon_wifi_not_connect)
                } else {
                    setImageResource(R.drawable.icon_wifi_main_disable)
                }
            }
            findViewById<TextView>(R.id.tv_wifi_state).apply {
                text =
                    getString(if (enabled) R.string.wifi_not_connected else R.string.wifi_is_closed)
            }
            findViewById<TextView>(R.id.tv_wifi_state).setTextColor(
                resources.getColor(
                    if (enabled) {
                        R.color.common_text_sub
                    } else {
                        R.color.red
                    }
                )
            )
            findViewById<TextView>(R.id.tv_wifi_name).text = getString(
                if (enabled) R.string.please_selected_wifi_connection else R.string.open_wifi_search_nearby_free_wifi
            )

            findViewById<TextView>(R.id.tv_wifi_btn).visibility = View.GONE
            findViewById<TextView>(R.id.tv_boost_tips).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_wifi_boost_tips).visibility = View.GONE

            findViewById<View>(R.id.view_line).visibility = View.GONE
            findViewById<LinearLayout>(R.id.tv_network_detail).visibility = View.GONE
            findViewById<LinearLayout>(R.id.tv_network_measure_speed).visibility = View.GONE
            findViewById<LinearLayout>(R.id.tv_network_safe).visibility = View.GONE

            // With Wi-Fi disabled the cl_wifi_disable panel shows the switch-off texts below; with
            // it enabled the nearby card shows instead if any results exist.
            findViewById<View>(R.id.view_wifi_not_connect).visibility = View.VISIBLE
            findViewById<CardView>(R.id.cv_nearby_wifi).visibility =
                    if (enabled && mWifiList.isNotEmpty()) View.VISIBLE else View.GONE
            findViewById<ConstraintLayout>(R.id.cl_wifi_disable).visibility =
                    if (enabled) View.GONE else View.VISIBLE
            findViewById<TextView>(R.id.tv_wifi_disable_title).text =
                    getString(R.string.wifi_switch_disable)
            findViewById<TextView>(R.id.tv_wifi_disable_tips).text =
                    getString(R.string.wifi_disable_tips)
        }

        // Reset to visible on every call because the override below hides it, and a later call
        // with permission and GPS restored must show it again.
        findViewById<View>(R.id.view_wifi_disable_top).visibility = View.VISIBLE
        // Missing fine location permission or GPS being off hides the nearby card and shows the
        // disable panel with permission texts, replacing what either branch set above.
        if (!PermissionUtils.hasSelfPermissions(
                this@WifiMainActivity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) || !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        ) {// 没有定位权限或者GPS没开
            findViewById<CardView>(R.id.cv_nearby_wifi).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.cl_wifi_disable).visibility = View.VISIBLE
            findViewById<View>(R.id.view_wifi_disable_top).visibility = View.GONE
            findViewById<TextView>(R.id.tv_wifi_disable_title).text =
                getString(R.string.nearby_wifi_not_permission)
            findViewById<TextView>(R.id.tv_wifi_disable_tips).text =
                getString(R.string.nearby_wifi_not_permission_des)
        }
    }

    /**
     * Reads mWifiList directly, so every change to that list must be followed by a notify call, as
     * refreshScanResults does.
     */
    inner class WifiListAdapter : RecyclerView.Adapter<WifiViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WifiViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.item_nearby_wifi, parent, false)
            return WifiViewHolder(view)
        }

        override fun onBindViewHolder(holder: WifiViewHolder, position: Int) {
            holder.bindScanResult(mWifiList[position])
        }

        override fun getItemCount(): Int = mWifiList.size
    }

    /**
     * Inner class so its click handler can start WifiDetailActivity from this activity.
     */
    inner class WifiViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivWifi: ImageView = itemView.findViewById(R.id.iv_wifi)
        private val tvWifiName: TextView = itemView.findViewById(R.id.tv_wifi_name)

        init {
            itemView.setOnClickListener {
                // The SSID is read back from the text set in bindScanResult, so an empty SSID
                // makes the row do nothing.
                val wifiSsid = tvWifiName.text
                if (TextUtils.isEmpty(wifiSsid)) return@setOnClickListener
                startActivity(Intent(this@WifiMainActivity, WifiDetailActivity::class.java).apply {
                    putExtra("key_wifi_ssid", wifiSsid)
                })
            }
        }

        fun bindScanResult(data: ScanResult) {
            tvWifiName.text = data.SSID

            // Maps the scan's RSSI to 4 levels, 0 to 3; level 3 and any other value use the last
            // icon, so each level has its own drawable.
            val signalLevel = WifiManager.calculateSignalLevel(data.level, 4)
            ivWifi.setImageResource(
                when (signalLevel) {
                    0 -> R.drawable.icon_wifi_password_1
                    1 -> R.drawable.icon_wifi_password_2
                    2 -> R.drawable.icon_wifi_password_3
                    else -> R.drawable.icon_wifi_password_4
                }
            )
        }
    }

    /**
     * Adds UI refreshes to WifiUtil's receiver hooks and handles scan-result broadcasts itself.
     */
    inner class WifiStateReceiver : WifiUtil.WifiStateReceiver() {
        /**
         * Each hook calls the base first, then redraws from the current WifiManager state rather
         * than from the broadcast's contents.
         */
        override fun onWifiEnabledChanged() {
            super.onWifiEnabledChanged()
            updateWifiUi()
        }

        override fun onWifiDisconnected() {
            super.onWifiDisconnected()
            updateWifiUi()
        }

        override fun onWifiConnected() {
            super.onWifiConnected()
            updateWifiUi()
        }

        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent is ignored; scan results refresh the list here, and every other action
            // goes to the base class's onReceive.
            intent?.let {
                AdLog.info(tag, "onReceive action = ${it.action}")
                when (it.action) {
                    WifiManager.SCAN_RESULTS_AVAILABLE_ACTION -> {
                        refreshScanResults()
                    }
                    else -> {
                        super.onReceive(context, it)
                    }
                }
            }
        }
    }

    /**
     * Same GPS-then-Wi-Fi order as the permission tap, but once both are on it also starts a scan
     * whose results come back through the receiver; it is public so code outside this class can
     * call it.
     */
    fun checkWifiAndLocation() {
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            openLocationSettings()
            return
        }
        if (!mWifiManager.isWifiEnabled) {
            enableWifi()
            return
        }
        // 扫描 wifi
        mWifiManager.startScan()

        // 刷新UI
        updateWifiUi()
    }

    fun showPermissionError() {
        val text = getString(R.string.cannot_get_permissions)
        ToastUtil.showMessage(text)
    }

    /**
     * The positive button lets the pending permission request proceed and the negative one cancels
     * it, through the two listener classes in this package.
     */
    fun showRationaleDialog(request: PermissionRequest) {
        AlertDialog.Builder(this)
            .setMessage(getString(R.string.permission_external_storage))
            .setPositiveButton(getString(R.string.open_now), PositiveClickListener(request))
            .setNegativeButton(getString(R.string.give_up), NegativeClickListener(request))
            .setTitle(getString(R.string.turn_on_permissions))
            .show()
    }

    /**
     * Unlike showRationaleDialog there is no pending request: the positive button opens this app's
     * system details page, and the negative one only closes the dialog.
     */
    fun showStorageRationale() {
        AlertDialog.Builder(this)
            .setMessage(getString(R.string.permission_external_storage))
            .setPositiveButton(
                getString(R.string.open_now)
            ) { _, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // A package URI built from this app's package name tells the details screen which
                // app to show.
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                startActivity(intent)
            }
            .setNegativeButton(getString(R.string.give_up), null)
            .setTitle(getString(R.string.turn_on_permissions))
            .show()
    }

    fun showPermissionToast() {
        b_2(this).h(getString(R.string.cannot_get_permissions))
    }

    /**
     * Proceeds with the pending request straight away, with no rationale dialog in between.
     */
    fun proceedPermissionRequest(request: PermissionRequest) {
        request.proceed()
    }

    /**
     * Opens the system details page for this package, the same screen as the positive button in
     * showStorageRationale.
     */
    fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    /**
     * Starts CleanActivity with the given code as fun_type; handleFunction hands codes 1, 4 and 5
     * to PermissionHelper rather than calling this directly.
     */
    fun startCleanActivity(type: Int) {
        startActivity(Intent(this, CleanActivity::class.java).apply {
            putExtra("fun_type", type)
        })
    }
}
