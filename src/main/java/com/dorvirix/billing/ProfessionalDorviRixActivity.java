/*
 * Runs a purchase screen that lists plans from a shared billing client, lets the user pick one and
 * start a purchase, and logs open, click and completion events to Firebase Analytics. onCreate
 * builds the views and the plan list, then initBilling registers this activity as the client's
 * callback and queries purchases once the connection LiveData emits. Order callbacks store the
 * first order as lastPurchase and, while no products are loaded, choose a SKU list and request its
 * details. Product callbacks hand the list to initData, which filters, sorts and preselects it
 * before refreshActionView sets up the main button from the selected and purchased plans. The
 * showing flag, cleared by setOnDestroyInfo, stops later callbacks from updating a screen that is
 * being left.
 */
package com.dorvirix.billing;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dorvirix.android.donate.Donate;
import com.dorvirix.android.donate.DonatePrefabDataKt;
import com.dorvirix.android.donate.utility.ClientCallback;
import com.dorvirix.android.donate.utility.GoogleBillingClient;
import com.dorvirix.android.donate.utility.Util;
import com.dorvirix.android.donate.vo.Order;
import com.dorvirix.android.donate.vo.Product;
import com.dorvirix.android.donate.vo.Sku;
import com.dorvirix.android.donate.vo.TimeUnit;
import com.dorvirix.billing.adapter.PrivilegeAdapter;
import com.dorvirix.billing.adapter.ProfessionalAdapter;
import com.dorvirix.billing.vo.PrivilegeItem;
import com.dorvirix.common.base.BaseActivity;
import com.dorvirix.common.utils.SPUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import radio.fm.live.online.podcasts.player.free.R;

import norlalio.newappy.media.bassbooster.plus.ui.activity.MainActivity;

public class ProfessionalDorviRixActivity extends BaseActivity implements ClientCallback {

    private FirebaseAnalytics analytics;
    /**
     * Value of the "from" extra, attached to every analytics event; it stays null when the screen
     * is opened through goForResult, which puts no extra.
     */
    private String from;


    private static final String TAG = "ProfessionalDorviRixActivity";
    public static final int REQUEST_CODE = 1001;
    public static final int RESULT_SUCCESS = 101;
    /**
     * Product time value that marks the one-time purchase, matching the 0 that getSubsTime returns
     * for "pro.upgrade" SKUs.
     */
    private final static int UPGRADE_TYPE = 0;

    /**
     * Main-thread handler used only for the delayed hiding of the loading view; setOnDestroyInfo
     * clears its pending work.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ProfessionalAdapter adapter;
    private Button actionView;
    private TextView actionDescView;
    private TextView negativeButton;
    /**
     * Written from the billing callback and read on the UI thread, hence volatile. initData
     * removes and sorts items in this same list and then gives it to the adapter, so the field and
     * the adapter share one list.
     */
    private volatile List<Product> skuDetails;
    private ViewGroup netErrorLayout;
    private ViewGroup normalLayout;
    private ViewGroup loading;
    private ViewGroup rootView;
    private TextView retryView;
    private TextView netErrorStatusView;
    private AlertDialog professionalAbandonDialog;
    private GoogleBillingClient billingClient;
    /**
     * First order of the most recent order list, or null when there is none; the menu, the main
     * button and back() all branch on it.
     */
    private Order lastPurchase;
    /**
     * True from initView until setOnDestroyInfo; product storing, initData and the UI work in
     * onOrdersChanged all check it first.
     */
    private boolean showing;
    public Toolbar toolbar;

    public LinearLayout centerLayout;
    public boolean isGuidePro = false;
    /**
     * Reassigned by every setAnimator call, so it holds the pulse of the view animated most
     * recently; refreshActionView starts or cancels whichever set it holds at that moment.
     */
    private AnimatorSet animatorSet = new AnimatorSet();
    /**
     * Records whether the main button should be pulsing, so that cancelling the abandon dialog can
     * restart that pulse.
     */
    private boolean showBtAnimator = false;
    /**
     * SKU list last passed to querySkuDetails; initData keeps only products whose id appears in
     * it, and skips the filter while this list is empty.
     */
    private List<Sku> currentSku = new ArrayList<>();


    public static void go(Context context, String from) {
        Intent intent = new Intent(context, ProfessionalDorviRixActivity.class);
        intent.putExtra("from", from);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void goForResult(Activity context) {
        Intent intent = new Intent(context, ProfessionalDorviRixActivity.class);
        context.startActivityForResult(intent, REQUEST_CODE);
    }

    private void onPurchaseOpen() {
        final Bundle bundle = new Bundle();
        bundle.putString("from", from);
        analytics.logEvent("purchase_open", bundle);
    }

    private void onPurchaseClicked(String which) {
        final Bundle bundle = new Bundle();
        bundle.putString("from", from);
        bundle.putString("which", which);
        analytics.logEvent("purchase_clicked", bundle);
    }

    private void onPurchaseCompleted(List<Order> purchases) {
        if (purchases == null || purchases.isEmpty()) return;
        // Only the first order's SKU is reported, even when several orders arrive.
        String subscription = purchases.get(0).getSku();
        int daysSinceInstall = -1;
        try {
            PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
            long firstInstallTime = pi.firstInstallTime;
            // Whole days since first install by integer division; for example 36 hours gives 1 and
            // is logged as "d1", and the value stays -1 ("d-1") if the package lookup throws.
            daysSinceInstall = (int) ((System.currentTimeMillis() - firstInstallTime) / (24L * 60 * 60 * 1000));
        } catch (Exception e) {
            e.printStackTrace();
        }

        final Bundle bundle = new Bundle();
        bundle.putString("from", from);
        bundle.putString("subscription", subscription);
        bundle.putString("days_since_install", "d" + daysSinceInstall);
        analytics.logEvent("purchase_completed", bundle);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_professional, menu);
        // Items are taken by position, so this depends on manage and cancel being the first two
        // entries of the menu resource.
        MenuItem actionManage = menu.getItem(0);
        MenuItem actionCancel = menu.getItem(1);

        // onOrdersChanged calls invalidateOptionsMenu, so these visibilities are recomputed
        // whenever lastPurchase changes.
        if (lastPurchase == null) {
            actionManage.setVisible(true);
            actionCancel.setVisible(false);
        } else if (lastPurchase.getSubscription()) {
            actionManage.setVisible(false);
            actionCancel.setVisible(true);
        } else {
            actionManage.setVisible(false);
            actionCancel.setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_resume) {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.professional_recover_title)
                    .setMessage(R.string.professional_recover_description)
                    .setPositiveButton(R.string.contact_us, (dialog1, which) -> Util.toEmail(this)).show();
            // The dialog button exists only after show(), which is why the text colour is applied
            // after the builder's show call.
            Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            if (button != null) {
                button.setTextColor(getResources().getColor(R.color.colorAccent));
            }
            return true;
        } else if (id == R.id.action_manage) {
            // The event counts as handled even when there is no purchase to manage.
            if (lastPurchase != null) {
                ManageProfessionalActivity.toThere(this, lastPurchase.getSku());
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullscreen(true, false);
        analytics = FirebaseAnalytics.getInstance(getApplicationContext());
        from = getIntent().getStringExtra("from");
        setContentView(R.layout.activity_professional_sub_layout);
        // Views and the adapter are created before initBilling because billing callbacks reach
        // setEmptyView and initData, which use them.
        initView();
        initRv();
        initBilling();

        onPurchaseOpen();
    }

    private void initView() {
        actionView = findViewById(R.id.professional_action);
        actionDescView = findViewById(R.id.professional_action_desc);
        netErrorLayout = findViewById(R.id.pro_layout_not_network);
        normalLayout = findViewById(R.id.professional_normal_layout);
        loading = findViewById(R.id.loading);
        netErrorStatusView = findViewById(R.id.subs_status);
        retryView = findViewById(R.id.net_error_retry);
        centerLayout = findViewById(R.id.professional_center_layout);
        rootView = findViewById(R.id.rootView);
        // The main button stays disabled until refreshActionView finds a valid selection.
        actionView.setEnabled(false);
        showing = true;
        setAnimator(actionView);
        initToolbar();
        setTopMargin();
        setBackGround();
    }

    private void setTopMargin() {
        ViewCompat.setOnApplyWindowInsetsListener(toolbar, (v, insets) -> {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) toolbar.getLayoutParams();
            // The screen is fullscreen, so the toolbar is pushed down by the top system inset to
            // keep it clear of the status bar.
            layoutParams.topMargin = insets.getSystemWindowInsetTop();
            return insets;
        });
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> this.onBackPressed());
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle("");
        }
    }

    private void setBackGround() {
        String curTheme = SPUtil.getString("k_current_theme", "theme_one");
        // Any stored theme other than "theme_one" gets the second background.
        if (curTheme.equals("theme_one")) {
            rootView.setBackgroundResource(R.drawable.bg_theme_01_bg);
        } else {
            rootView.setBackgroundResource(R.drawable.bg_pro_theme_02);
        }
    }

    private void initBilling() {
        billingClient = Donate.client;
        // Routes the shared client's callbacks to this activity until setOnDestroyInfo sets them
        // to null.
        billingClient.setCallback(this);
        showLoadingDialog();
        // The observer is bound to this activity's lifecycle. A false connection state shows the
        // error view, but purchases are still queried in both cases.
        billingClient.getConnected().observe(this, it -> {
            if (!it) {
                setEmptyView(false);
            }
            billingClient.queryPurchases();
        });
    }


    private void setEmptyView(boolean flag) {
        // Posted to the UI thread because billing callbacks may call this from another thread.
        runOnUiThread(() -> {
            // The error view is shown when the caller passes false or when no products are loaded;
            // for example, onProductsAvailable with an empty list still ends up here.
            boolean showError = skuDetails == null || skuDetails.isEmpty() || !flag;
            if (showError) {
                normalLayout.setVisibility(View.GONE);
                netErrorLayout.setVisibility(View.VISIBLE);
                retryView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                retryView.getPaint().setAntiAlias(true);
                if (Donate.donated()) {
                    netErrorStatusView.setText(R.string.thank_for_subscribe);
                } else {
                    netErrorStatusView.setText("");
                }
                netErrorLayout.setOnClickListener(it -> {
                    showLoadingDialog();
                    // Disabling the layout ignores repeated taps while a reconnect is running;
                    // dismissLoadDialog enables it again.
                    netErrorLayout.setEnabled(false);
                    billingClient.connect();
                    // Each retry reconnects and observes the connection again, querying purchases
                    // whatever state is emitted, and hides the loader on failure.
                    billingClient.getConnected().observe(this, v -> {
                        if (!v) {
                            dismissLoadDialog();
                        }
                        billingClient.queryPurchases();
                    });
                });
            } else {
                normalLayout.setVisibility(View.VISIBLE);
                netErrorLayout.setVisibility(View.GONE);
            }
            dismissLoadDialog();
        });
    }

    private void showLoadingDialog() {
        loading.setVisibility(View.VISIBLE);
    }

    private void dismissLoadDialog() {
        // The loader is hidden one second later, while the retry area is re-enabled straight away.
        handler.postDelayed(() -> {
            loading.setVisibility(View.GONE);
        }, 1000);
        netErrorLayout.setEnabled(true);
    }

    private void initRv() {
        RecyclerView recyclerView = findViewById(R.id.professional_price_recyclerview);
        adapter = new ProfessionalAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Tapping a plan selects it and, if the resulting button state allows an action, fires the
        // button's click, so a tap can start the purchase flow at once.
        adapter.setOnItemClickListener((view, position, item) -> {
            resetSubListStatus(item);
            refreshActionView();
            if (actionView.isEnabled()) {
                actionView.callOnClick();
            }

        });
    }

    private void resetSubListStatus(Product selected) {
        for (Product it : skuDetails) {
            // Selection is by id match, so exactly the products sharing the tapped id end up
            // selected.
            it.setSelected(selected.getId().equals(it.getId()));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Finds the selected product and the listed product whose time equals the months decoded from
     * lastPurchase's SKU. For example, a SKU containing "pro.sub.year" gives 12 and matches the
     * product with time 12. The loop does not stop early, so the last match wins.
     */
    private synchronized void refreshActionView() {
        if (skuDetails == null) return;
        Product hasSelected = null;
        Product hasPurchased = null;
        for (Product it : skuDetails) {
            if (it.getSelected()) {
                hasSelected = it;
            }
            if (lastPurchase != null && getSubsTime(lastPurchase.getSku()) == it.getTime()) {
                hasPurchased = it;
            }
        }
        // With nothing selected the button is left as it is.
        if (hasSelected == null) {
            return;
        }
        refreshActionView(hasSelected, hasPurchased);
    }

    /**
     * The checks run in order, giving 1 for month, 12 for year and 0 for "pro.upgrade"; any other
     * SKU gives -1, which matches none of those product times.
     */
    public static int getSubsTime(String subs) {
        if (subs.contains("pro.sub.month")) return 1;
       else if (subs.contains("pro.sub.year")) return 12;
       else if (subs.contains("pro.upgrade")) return 0;
        else
            return -1;
    }

    private void initData() {
        // Does nothing once the screen is being left or before products arrive.
        if (!showing || skuDetails == null) {
            return;
        }
        Iterator<Product> iterator = skuDetails.iterator();
        List<String> skuIds = getSkuIdList(currentSku);
        while (iterator.hasNext()) {
            Product product = iterator.next();
            if (product == null) {
                iterator.remove();
            } else if (!skuIds.isEmpty() && !skuIds.contains(product.getId())) {
                iterator.remove();
            }
        }
        // Lifetime purchases (time 0) are sorted after the subscriptions
        Collections.sort(skuDetails, (o1, o2) -> {
            int t1 = o1.getTime();
            int t2 = o2.getTime();
            // Time 0 is compared as 24, so it sorts after the twelve-month plan; for example,
            // times [0, 12, 1] become [1, 12, 0].
            if (t1 == UPGRADE_TYPE) {
                t1 = 24;
            }
            if (t2 == UPGRADE_TYPE) {
                t2 = 24;
            }
            return Integer.compare(t1, t2);
        });
        for (Product it : skuDetails) {
            // Preselects the products flagged as hottest. If none is flagged, refreshActionView
            // returns early and the button stays disabled.
            it.setSelected(it.getHottest());
        }
        adapter.setDataList(skuDetails);
        adapter.notifyDataSetChanged();
        refreshActionView();
    }

    private List<String> getSkuIdList(List<Sku> skuList) {
        List<String> result = new ArrayList<>();
        for (Sku it : skuList) {
            result.add(it.getId());
        }
        return result;
    }

    /**
     * Returns the first selected product, or null when none is selected.
     */
    private Product getSelectedSkuDetails() {
        Product result = null;
        for (Product it : skuDetails) {
            if (it.getSelected()) {
                result = it;
                break;
            }
        }
        return result;
    }

    private void refreshActionView(Product selectedSkuDetails, Product purchasedSkuDetails) {
        if (purchasedSkuDetails == null) {//未购买，选择了一个有效选项
            if (selectedSkuDetails == null) {
                return;
            }
            actionView.setEnabled(true);
            if (selectedSkuDetails.getTime() == UPGRADE_TYPE) {
                actionView.setText(R.string.upgrade_pro);
                actionDescView.setText(R.string.purchase_lifetime_description);
            } else {
                actionView.setText(R.string.subs_free_trail);
                actionDescView.setText(R.string.subs_free_trial_description);
            }
            actionView.setOnClickListener(v -> {
                // This branch can still run with a lastPurchase whose SKU matches no listed
                // product; that SKU is then passed as the old one only while it is renewing.
                String oldSkuId = lastPurchase != null && lastPurchase.getRenewing() ? lastPurchase.getSku() : null;
                launch(selectedSkuDetails.getId(), lastPurchase == null ? null : oldSkuId);
            });
        } else {//已经购买
            // An owned one-time purchase disables the button whatever plan is selected.
            if (purchasedSkuDetails.getTime() == UPGRADE_TYPE) {//unlock
                if (lastPurchase != null) {
                    actionView.setEnabled(false);
                    actionView.setText(R.string.thank_for_professional_lifetime);
                }
            } else if (selectedSkuDetails.getTime() == purchasedSkuDetails.getTime()) {//选择了订购的项
                // For the owned plan, a renewing subscription needs no action; a lapsed one can be
                // resumed by buying the same SKU again with no old SKU.
                if (lastPurchase != null && lastPurchase.getRenewing()) {
                    actionView.setEnabled(false);
                    actionView.setText(R.string.thank_for_subscribe);
                } else {
                    actionView.setEnabled(true);
                    actionView.setText(R.string.subs_resume);
                    actionView.setOnClickListener(v -> {
                        String skuId = selectedSkuDetails.getId();
                        launch(skuId, null);
                    });
                }
            } else {
                // A longer plan than the owned one counts as an upgrade; for example, owned 1 and
                // selected 12 passes the renewing SKU as the old one for replacement.
                if (purchasedSkuDetails.getTime() < selectedSkuDetails.getTime()) {//升级
                    actionView.setEnabled(true);
                    actionView.setText(R.string.upgrade);
                    actionView.setOnClickListener(v -> {
                        String oldSkuId = lastPurchase != null && lastPurchase.getRenewing() ? lastPurchase.getSku() : null;
                        String skuId = selectedSkuDetails.getId();
                        launch(skuId, oldSkuId);
                    });
                } else {
                    // Reached only when the selected time is below the owned one. Time 0 is the
                    // one-time purchase, which is blocked while a subscription still renews.
                    if (selectedSkuDetails.getTime() == 0) {//收费一次性购买
                        if (lastPurchase != null && lastPurchase.getRenewing()) {
                            actionView.setEnabled(false);
                            actionView.setText(R.string.thank_for_subscribe);
                            actionDescView.setText(R.string.subs_free_trial_description);
                        } else {
                            actionView.setText(R.string.upgrade_pro);
                            actionDescView.setText(R.string.purchase_lifetime_description);
                            actionView.setEnabled(true);
                            actionView.setOnClickListener(v -> launch(selectedSkuDetails.getId(), null));
                        }
                    } else {
                        // A shorter plan than the owned one, for example selecting 1 while owning
                        // 12, offers no action.
                        actionView.setEnabled(false);
                        actionView.setText(R.string.thank_for_subscribe);
                        actionDescView.setText(R.string.subs_free_trial_description);
                    }
                }
            }
        }
        // The pulse runs only while the button can be pressed.
        if (actionView.isEnabled()) {
            animatorSet.start();
            showBtAnimator = true;
        } else {
            animatorSet.cancel();
            showBtAnimator = false;
        }
    }

    private void back() {
        // Exit is intercepted only when nothing is owned and products are loaded; otherwise the
        // screen simply closes.
        if (lastPurchase == null && skuDetails != null) {
            Product selected = getSelectedSkuDetails();
            if (selected == null) {
                setOnDestroyInfo();
                finish();
            } else {
                animatorSet.cancel();
                // The dialog is built once and reused; only the negative-button price text is
                // refreshed on each back press.
                if (professionalAbandonDialog == null) {
                    View customView = LayoutInflater.from(this).inflate(R.layout.layout_professional_abandon, null);
                    professionalAbandonDialog = new AlertDialog.Builder(this).setView(customView).create();
                    Window window = professionalAbandonDialog.getWindow();
                    View decorView = window.getDecorView();
                    // Removes the dialog window's default background so that only the custom
                    // layout is drawn.
                    decorView.setBackground(null);
                    RecyclerView recyclerView = customView.findViewById(R.id.recyclerView);
                    recyclerView.setLayoutManager(new LinearLayoutManager(this));
                    PrivilegeAdapter adapter = new PrivilegeAdapter(getPrivileges(), true);
                    recyclerView.setAdapter(adapter);
                    ImageView icClose = customView.findViewById(R.id.ic_close);
                    icClose.setOnClickListener(v -> {
                        professionalAbandonDialog.dismiss();
                        setOnDestroyInfo();
                        finish();
                    });
                    negativeButton = customView.findViewById(R.id.negative_button);
                    Button positiveButton = customView.findViewById(R.id.positive_button);
                    // This replaces animatorSet with the dialog button's pulse; the cancel
                    // listener below restores the main button's pulse if it was running.
                    setAnimator(positiveButton);
                    positiveButton.setText(getString(R.string.free_trial));
                    positiveButton.setOnClickListener(
                            (v -> launch(selected.getId(), null))
                    );
                    professionalAbandonDialog.setOnCancelListener(dialog -> {
                        if (showBtAnimator) {
                            setAnimator(actionView);
                        }
                    });
                }
                // NONE clears the price text, while YEAR and MONTH show the selected price; any
                // other unit leaves the previous text in place.
                TimeUnit timeUnit = selected.getTimeUnit();
                if (timeUnit == TimeUnit.NONE) {
                    negativeButton.setText("");
                } else if (timeUnit == TimeUnit.YEAR) {
                    negativeButton.setText(getString(R.string.subs_free_trail_year, selected.getPrice()));
                } else if(timeUnit == TimeUnit.MONTH){
                    negativeButton.setText(getString(R.string.subs_free_trail_month, selected.getPrice()));
                }
                professionalAbandonDialog.show();
            }
        } else {
            setOnDestroyInfo();
            finish();
        }
    }

    private void launch(String newSkuId, String oldSkuId) {
        // A null oldSkuId starts a fresh purchase instead of a replacement; the click is logged
        // after the flow is started.
        billingClient.launch(this, newSkuId, oldSkuId);
        onPurchaseClicked(newSkuId);
    }


    @Override
    public void onBackPressed() {
        back();
    }



    @Override
    protected void onDestroy() {
        setResult(RESULT_SUCCESS);
        super.onDestroy();
    }

    /**
     * Every exit path in back() calls this before finish(): it stops the pulse, blocks further UI
     * updates, drops the pending loader hide and detaches from the shared client.
     */
    private void setOnDestroyInfo() {
        if (animatorSet != null) animatorSet.cancel();
        showing = false;
        handler.removeCallbacksAndMessages(null);
        billingClient.setCallback(null);
    }

    @Override
    public void onProductsAvailable(List<Product> productList) {
        if (showing) {
            // The list is stored under a class-level lock, and the filtering and sorting run later
            // on the UI thread.
            synchronized (ProfessionalDorviRixActivity.class) {
                skuDetails = productList;
                runOnUiThread(this::initData);
            }
        }

        // Runs even when the screen is no longer showing, and falls back to the error view if the
        // stored list is empty.
        setEmptyView(true);
    }

    private synchronized void onOrdersChanged(List<Order> orders) {
        // Calls isEmpty directly, so the order list must not be null.
        if (orders.isEmpty()) {
            lastPurchase = null;
        } else {
            lastPurchase = orders.get(0);
        }
        runOnUiThread(() -> {
            if (showing) {
                invalidateOptionsMenu();
                refreshActionView();
                // SKU details are requested only while no products are loaded, so later order
                // updates only refresh the menu and the button.
                if (skuDetails == null || skuDetails.isEmpty()) {
                    List<Sku> skus;
                    if (lastPurchase != null) {
                        boolean isV2 = false;
                        for (Sku it : DonatePrefabDataKt.getSKUS_V2()) {
                            if (it.getId().equals(lastPurchase.getSku())) {
                                isV2 = true;
                                break;
                            }
                        }
                        // A purchase whose SKU is in the V2 list keeps V2; any other purchase
                        // selects V1, and having no purchase selects V2.
                        if (isV2) {
                            skus = DonatePrefabDataKt.getSKUS_V2();
                        } else {
                            skus = DonatePrefabDataKt.getSKUS_V1();
                        }
                    } else {
                        skus = DonatePrefabDataKt.getSKUS_V2();
                    }
                    // Assigned before the query so that initData filters the returned products
                    // against this same list.
                    currentSku = skus;
                    billingClient.querySkuDetails(skus);
                }
            }
        });
    }

    @Override
    public void onOrdersAvailable(List<Order> orderList) {
        onOrdersChanged(orderList);
    }

    @Override
    public void onPurchaseAvailable(List<Order> orderList) {
        // The completion is logged first, then the state update refreshes the menu and the button
        // for the new order.
        onPurchaseCompleted(orderList);
        onOrdersChanged(orderList);
    }

    @Override
    public void onPurchaseCanceled() {
        Toast.makeText(this, R.string.subs_canceled, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(int code, String message) {
        Log.d(TAG, "onFailure: message ");
        // Any billing failure switches the screen to the error view.
        setEmptyView(false);
    }

    private List<PrivilegeItem> getPrivileges() {
        List<PrivilegeItem> result = new ArrayList<>();
        // Each row passes the same string as both its title and its description argument.
        result.add(new PrivilegeItem(R.drawable.your_privilege_icon, R.string.subs_free_trail, R.string.subs_free_trail));
        result.add(new PrivilegeItem(R.drawable.your_privilege_icon, R.string.cancel_anytime, R.string.cancel_anytime));
        result.add(new PrivilegeItem(R.drawable.your_privilege_icon, R.string.unlock_all_features, R.string.unlock_all_features));
        return result;
    }

    private void setAnimator(View view) {
        // Each pulse shrinks the view from 1.1 (x) and 1.2 (y) to normal size over 1000 ms and
        // repeats without end until the set is cancelled.
        ObjectAnimator xAnim = ObjectAnimator.ofFloat(view, "scaleX", 1.1f, 1.06f, 1.0f);
        ObjectAnimator yAnim = ObjectAnimator.ofFloat(view, "scaleY", 1.2f, 1.1f, 1.0f);
        xAnim.setRepeatCount(ValueAnimator.INFINITE);
        yAnim.setRepeatCount(ValueAnimator.INFINITE);
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(xAnim, yAnim);
        animatorSet.setDuration(1000);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.start();
    }
}
