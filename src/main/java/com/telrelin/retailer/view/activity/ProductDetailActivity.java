/*
 * Shows one product's detail screen: a banner pager with an optional video and swipeable images,
 * then name, sales, license, applicable-crop and gift rows, an HTML detail body, a favourite
 * toggle and a two-column grid of similar products. The product id arrives as an intent extra.
 * loadData registers for EventBus events, installs a back handler and asks the presenter for the
 * detail. onGetProductDetailSuccess and onGetSimilarProductSuccess are the public entry points
 * that fill the views with loaded data. Most click handlers do nothing until product is set, and
 * both purchase buttons go through goChooseProductAttrs, which turns the attribute dialog's result
 * into an add-to-cart request or an order screen.
 */
package com.telrelin.retailer.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.danikula.videocache.utils.ProxyVideoCacheManager;
import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.bean.Product;
import com.telrelin.base.bean.ProductAttr;
import com.telrelin.base.bean.ProductBatch;
import com.telrelin.base.bean.ShopCarVo;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.AppManager;
import com.telrelin.base.utils.DisplayUtils;
import com.telrelin.base.utils.HtmlUtils;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.utils.glide.BlurTransformation;
import com.telrelin.base.view.activity.ProductApplyObjectsActivity;
import com.telrelin.base.view.adapter.ProductAdapter;
import com.telrelin.base.view.adapter.ViewPagerAdapter;
import com.telrelin.base.view.dialog.ProductChooseAttrSixThDialog;
import com.telrelin.base.view.dialog.ProductRebateDialog;
import com.telrelin.base.view.itemDecoration.GridSpaceItemDecoration;
import com.telrelin.base.view.itemDecoration.SpacesItemDecoration;
import com.telrelin.base.view.popup.ImagePreviewPopup;
import com.telrelin.base.view.widget.toolbar.Toolbar;
import com.telrelin.retailer.App;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.AddToCartGoodsAttr;
import com.telrelin.retailer.databinding.ProductDetailActivityBinding;
import com.telrelin.retailer.databinding.ProductDetailBannerImageBinding;
import com.telrelin.retailer.databinding.ProductDetailBannerVideoBinding;
import com.telrelin.retailer.databinding.ProductDetailMenuViewBinding;
import com.telrelin.retailer.event.EventCollect;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.utils.RParamsUtils;
import com.telrelin.retailer.view.adapter.ProductDetailGiftAdapter;
import com.telrelin.retailer.view.dialog.ProductDetailGiftDialog;
import com.telrelin.retailer.view.presenter.ProductDetailPresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.richtext.RichUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 商品详情界面
 */
public class ProductDetailActivity extends BaseActivity<ProductDetailActivityBinding, ProductDetailPresenter> {

    /**
     * Extra key shared by goIntent, which writes the id, and getIntentData, which reads it back.
     */
    private static final String EXTRA_PRODUCT_ID = "extra_product_id";
    /**
     * Inflated in initTitle and recoloured by the scroll listener set up in initView, so it must
     * exist before the first scroll event.
     */
    public ProductDetailMenuViewBinding menuViewBinding;
    /**
     * 0 doubles as "missing", because getIntentData uses 0 as the default and rejects it.
     */
    private int productId;
    /**
     * Null until onGetProductDetailSuccess runs; the click handlers and onCollectEvent test for
     * null before using it.
     */
    private Product product;
    // 批次信息
    public List<ProductBatch> batchList;
    // 赠品显示
    private ProductDetailGiftAdapter giftAdapter;
    // 相似商品显示
    private ProductAdapter similarProductAdapter;
    // 视频播放控件
    private ProductDetailBannerVideoBinding videoBannerBinding;
    // 标题栏
    private Toolbar toolbar;

    /**
     * Asks AppManager to drop any tracked ProductDetailActivity before starting the new one. The
     * similar-product grid also calls this to open another product.
     */
    public static void goIntent(Context context, int productId) {
        AppManager.getAppManager().removeActivity(ProductDetailActivity.class);
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra(EXTRA_PRODUCT_ID, productId);
        context.startActivity(intent);
    }

    @Override
    public ProductDetailPresenter getPresenter() {
        return new ProductDetailPresenter(this);
    }

    @Override
    public boolean getIntentData(Intent intent) {
        // An intent without the extra reads as 0, so the method returns false both for a missing
        // id and for an explicit id of 0.
        productId = intent.getIntExtra(EXTRA_PRODUCT_ID, 0);
        return productId != 0;
    }

    @Override
    public void initTitle() {
        // Dark status-bar font to start with. The toolbar container's height is the toolbar
        // dimension plus the status-bar height, so the toolbar sits below a transparent status
        // bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        ((RelativeLayout.LayoutParams) binding.toolbarGrandParent.getLayoutParams()).height = (int) (getResources().getDimension(R.dimen.tool_bar_height) + ImmersionBar.getStatusBarHeight(this));

        menuViewBinding = ProductDetailMenuViewBinding.inflate(getLayoutInflater());
        // The cart icon starts white to match the scroll listener's state when alpha is 0 or below
        // the threshold.
        menuViewBinding.shopCarIcon.setColorFilter(ContextCompat.getColor(this, R.color.white));
        menuViewBinding.getRoot().setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                launchActivity(ShopCarActivity.class);
            }
        });
        // The toolbar itself stays transparent with a white icon and title. The visible background
        // fade comes from binding.toolbarBack, whose alpha the scroll listener sets.
        toolbar = new Toolbar.Builder(mActivity, binding.toolbarParent)
                .setNavigationIcon(R.mipmap.ic_arrow_back_white)
                .isShowStatusBar(true)
                .setToolbarBack(R.color.transparent)
                .setTitle(getTitle().toString())
                .setTitleTextColor(ContextCompat.getColor(this, R.color.white))
                .setMenuView(menuViewBinding.getRoot())
                .build();
    }

    @Override
    public void initView() {
        super.initView();

        // 将Toolbar的背景渐变显示，并按照滚动的偏移距离设置Toolbar的图标和文字颜色
        float top = DisplayUtils.getDisplayMetrics().widthPixels - getResources().getDimension(R.dimen.dp_50) - ImmersionBar.getStatusBarHeight(ProductDetailActivity.this);
        // top is computed once, from the screen width minus 50dp and the status bar. Alpha is
        // scrollY / top, capped at 1. For example, with a 1080px width, 50dp = 150px and a 72px
        // status bar, top is 858: scrollY 300 gives about 0.35 (white icons), and scrollY 429
        // gives 0.5 (black icons).
        binding.scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            float alpha = scrollY / top;
            if (alpha > 1) alpha = 1;
            binding.toolbarBack.setAlpha(alpha);
            // Crossing 0.4 swaps the back icon, title and cart icon between black and white, hides
            // the cart's round background, and flips the status-bar font so it stays readable
            // against the fading toolbar.
            if (alpha > 0.4f) {
                menuViewBinding.shopCarBack.setAlpha(0f);
                toolbar.getToolbarBinding().backIcon.setColorFilter(ContextCompat.getColor(ProductDetailActivity.this, R.color.black));
                toolbar.getToolbarBinding().titleText.setTextColor(ContextCompat.getColor(ProductDetailActivity.this, R.color.black));
                menuViewBinding.shopCarIcon.setColorFilter(ContextCompat.getColor(ProductDetailActivity.this, R.color.black));
                ImmersionBar.with(ProductDetailActivity.this)
                        .statusBarDarkFont(true)
                        .init();
            } else {
                menuViewBinding.shopCarBack.setAlpha(1f);
                toolbar.getToolbarBinding().backIcon.setColorFilter(ContextCompat.getColor(ProductDetailActivity.this, R.color.white));
                toolbar.getToolbarBinding().titleText.setTextColor(ContextCompat.getColor(ProductDetailActivity.this, R.color.white));
                menuViewBinding.shopCarIcon.setColorFilter(ContextCompat.getColor(ProductDetailActivity.this, R.color.white));
                ImmersionBar.with(ProductDetailActivity.this)
                        .statusBarDarkFont(false)
                        .init();

            }
        });

        // 赠品列表
        binding.giftProductRv.setLayoutManager(new LinearLayoutManager(this));
        // Gift rows are spaced by transparent 10dp dividers, including one before the first row
        // and one after the last.
        giftAdapter = new ProductDetailGiftAdapter();
        binding.giftProductRv.setAdapter(giftAdapter);
        binding.giftProductRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .thickness((int) getResources().getDimension(R.dimen.dp_10))
                .color(Color.TRANSPARENT)
                .firstLineVisible(true)
                .lastLineVisible(true)
                .build());

        // 详情图
        binding.editor.setInputEnabled(false);

        // 推荐商品
        binding.productRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        similarProductAdapter = new ProductAdapter();
        // Child clicks in the similar grid. A buy tap on an item with stock loads that item's
        // batches, then opens the attribute dialog with both cart and buy buttons. A buy tap on an
        // item without stock opens the similar-products screen instead. Tapping the item body
        // opens its own detail page.
        similarProductAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // This local product shadows the field: the handler works on the tapped grid item, not
            // on the product shown on this page.
            Product product = (Product) similarProductAdapter.getData().get(position);
            int viewId = view.getId();
            if (viewId == R.id.buy) {
                if (product.getCount() > 0) {
                    // The lambda's batchList parameter shadows the field, so the dialog receives
                    // the tapped item's batches.
                    mPresenter.selectProductBatch(product.getId(), batchList -> {
                        List<ProductChooseAttrSixThDialog.ShowButton> showButtons = new ArrayList<>();
                        showButtons.add(ProductChooseAttrSixThDialog.ShowButton.ADD_TO_CART);
                        showButtons.add(ProductChooseAttrSixThDialog.ShowButton.BUY);
                        goChooseProductAttrs(product, batchList, showButtons);
                    });
                } else ProductSimilarActivity.goIntent(this, product.getId());
            } else if (viewId == R.id.itemView) {
                goIntent(mActivity, product.getId());
            }
        });
        binding.productRv.setAdapter(similarProductAdapter);
        binding.productRv.addItemDecoration(new GridSpaceItemDecoration((int) getResources().getDimension(R.dimen.dp_5)));

        // All these views share one switch-based listener, which picks its branch by view id.
        binding.goTop.setOnClickListener(onClick);
        binding.rebateView.setOnClickListener(onClick);
        binding.licenseView.setOnClickListener(onClick);
        binding.attributeView.setOnClickListener(onClick);
        binding.applyObjects.setOnClickListener(onClick);
        binding.addShopCar.setOnClickListener(onClick);
        binding.buy.setOnClickListener(onClick);
        binding.starView.setOnClickListener(onClick);
        binding.customerService.setOnClickListener(onClick);
        binding.giftView.setOnClickListener(onClick);
    }

    @Override
    public void loadData() {
        super.loadData();
        // EventBus注册
        EventBus.getDefault().register(this);

        // Back is offered to the video view first. If it consumes the press, the activity stays
        // open; otherwise it finishes.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (videoBannerBinding != null && videoBannerBinding.videoView.onBackPressed()) {
                    return;
                }
                ProductDetailActivity.this.finish();
            }
        });

        // Starts loading this product; the views are filled later through
        // onGetProductDetailSuccess.
        mPresenter.selectProductDetail(productId);
    }

    @Override
    protected void onPause() {
        // Releases the player whenever the screen leaves the foreground, before the base class's
        // onPause.
        if (videoBannerBinding != null) videoBannerBinding.videoView.release();
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventName eventName) {
        // Only the cart-refresh event is handled, by asking the presenter for the cart again;
        // other EventName values are ignored.
        if (eventName == EventName.EVENT_REFRESH_SHOP_CAR_NUMBER) {
            mPresenter.selectShopCar();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onCollectEvent(EventCollect eventCollect) {
        // 粘性事件可能在商品详情加载完成前到达
        if (eventCollect.getTableId() != productId || product == null) return;
        // Flips the favourite flag locally instead of refetching, then redraws the star. Events
        // for other product ids are skipped by the guard above.
        if (product.getIsStar() == 1) {
            product.setIsStar(0);
        } else {
            product.setIsStar(1);
        }
        setProductStarUI();
    }

    public void onGetProductDetailSuccess(Product product) {
        // Stored first so that the click guards and setProductStarUI can see it while the views
        // are being built.
        this.product = product;

        List<View> bannerImageViews = new ArrayList<>();
        // When a video url is present, the video page is added first and sits at pager position 0;
        // image pages follow in list order.
        if (!StringUtils.isNoChars(product.getVideoUrl())) bannerImageViews.add(initVideoView(product.getVideoUrl()));
        getBannerImageView(bannerImageViews, product.getSwiperImageList());
        ViewPagerAdapter bannerViewPagerAdapter = new ViewPagerAdapter(bannerImageViews);
        binding.viewPager.setAdapter(bannerViewPagerAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any page change releases the video, including a change back to the video page,
                // so playback stops as soon as the user swipes.
                if (videoBannerBinding != null) videoBannerBinding.videoView.release();
                // The indicator is 1-based: selecting position 1 out of 5 pages shows "2/5".
                binding.indicator.setText((position + 1) + "/" + bannerViewPagerAdapter.getCount());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Sets the initial indicator text, for example "1/4", before the user swipes.
        binding.indicator.setText((binding.viewPager.getCurrentItem() + 1) + "/" + bannerViewPagerAdapter.getCount());
        binding.productName.setText(product.getName());

        binding.sales.setText("销量：" + product.getTotalSaleCount() + "件");

        // For this one type value, the license row, its divider and the applicable-crops row are
        // hidden; all other types show them.
        if (this.product.getProductType1() == 3155) {
            binding.licenseView.setVisibility(View.GONE);
            binding.licenseLine.setVisibility(View.GONE);
            binding.applyObjects.setVisibility(View.GONE);
        } else {
            binding.licenseView.setVisibility(View.VISIBLE);
            binding.licenseLine.setVisibility(View.VISIBLE);
            binding.applyObjects.setVisibility(View.VISIBLE);
        }

        // These three type values show a fixed all-crops text and hide the "look" tip and arrow.
        // Other types show a count from the treatment list, for example 5 entries gives 适用5种农作物.
        if (product.getProductType1() == 1586 ||
                product.getProductType1() == 1588 ||
                product.getProductType1() == 1587) {
            binding.lookApplyObjectsTip.setVisibility(View.INVISIBLE);
            binding.lookApplyObjectsArrow.setVisibility(View.INVISIBLE);
            binding.applyObjectsCount.setText("适用所有农作物");
        } else {
            binding.lookApplyObjectsTip.setVisibility(View.VISIBLE);
            binding.lookApplyObjectsArrow.setVisibility(View.VISIBLE);
            binding.applyObjectsCount.setText("适用" + product.getTreatmentObject().size() + "种农作物");
        }

        if (this.product.isHaveGift()) {
            binding.giftViewLine.setVisibility(View.VISIBLE);
            binding.giftView.setVisibility(View.VISIBLE);
            binding.giftProductRv.setVisibility(View.VISIBLE);
            giftAdapter.getData().clear();
            // At most three gifts are shown inline: a list of 2 shows 2, and a list of 7 shows the
            // first 3. The full list opens in a dialog from giftView.
            giftAdapter.addData(this.product.getGiftProductObject().subList(0, Math.min(this.product.getGiftProductObject().size(), 3)));
            giftAdapter.notifyDataSetChanged();
        } else {
            binding.giftViewLine.setVisibility(View.GONE);
            binding.giftView.setVisibility(View.GONE);
            binding.giftProductRv.setVisibility(View.GONE);
        }
        // Clicking an image in the HTML body re-extracts every image url from the detail HTML and
        // finds the clicked url's index. It falls back to 0 when the url is not found, then
        // previews the whole list from that index.
        binding.editor.setImageClickListener(imageUrl -> {
            List<String> imageList = RichUtils.returnImageUrlsFromHtml(product.getDetail());
            int position = 0;
            for (int i = 0; i < imageList.size(); i++) {
                if (TextUtils.equals(imageUrl, imageList.get(i))) {
                    position = i;
                    break;
                }
            }
            ImagePreviewPopup.show(mActivity, imageList, position);
        });
        // The detail HTML is rendered with CSS appended; the editor was made read-only in
        // initView.
        binding.editor.setHtml(HtmlUtils.appendCss(product.getDetail()));

        setProductStarUI();
    }

    public void onGetSimilarProductSuccess(List<Product> similarProductList) {
        // A null or empty list hides the title and the grid; otherwise the adapter's data is
        // replaced with the new list.
        if (ListUtils.isListNotEmpty(similarProductList)) {
            binding.similarProductTitle.setVisibility(View.VISIBLE);
            binding.productRv.setVisibility(View.VISIBLE);
            similarProductAdapter.getData().clear();
            if (ListUtils.isListNotEmpty(similarProductList)) similarProductAdapter.addData(similarProductList);
            similarProductAdapter.notifyDataSetChanged();
        } else {
            binding.similarProductTitle.setVisibility(View.GONE);
            binding.productRv.setVisibility(View.GONE);
        }
    }

    /**
     * Branches that read product return early while it is still null. The attribute, go-top and
     * customer-service branches only need productId or nothing at all.
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.rebateView:
                    if (product == null) return;
                    ProductRebateDialog.build(mActivity, product.getRebateObject());
                    break;
                case R.id.licenseView:
                    if (product == null) return;
                    ProductLicenseActivity.goIntent(mActivity, productId);
                    break;
                case R.id.attributeView:
                    ProductAttributeActivity.goIntent(mActivity, productId);
                    break;
                case R.id.applyObjects:
                    if (product == null) return;
                    // For this type value the row does nothing when tapped; every other type opens
                    // the screen with the treatment and register lists.
                    if (product.getProductType1() != 1586) {
                        ProductApplyObjectsActivity.goIntent(mActivity, product.getTreatmentObject(), product.getRegisterObject());
                    }
                    break;
                case R.id.giftView:
                    if (product == null) return;
                    ProductDetailGiftDialog.build(mActivity, product.getGiftProductObject());
                    break;
                // Shows only the add-to-cart button and passes the field batchList to the dialog.
                case R.id.addShopCar: {
                    if (product == null) return;
                    List<ProductChooseAttrSixThDialog.ShowButton> showButtons = new ArrayList<>();
                    showButtons.add(ProductChooseAttrSixThDialog.ShowButton.ADD_TO_CART);
                    goChooseProductAttrs(product, batchList, showButtons);
                    break;
                }

                // Same flow as the cart branch, but only the buy button is shown.
                case R.id.buy: {
                    if (product == null) return;
                    List<ProductChooseAttrSixThDialog.ShowButton> showButtons = new ArrayList<>();
                    showButtons.add(ProductChooseAttrSixThDialog.ShowButton.BUY);
                    goChooseProductAttrs(product, batchList, showButtons);
                    break;
                }

                case R.id.starView:
                    if (product == null) return;
                    // Only sends the request. The star UI is not changed here; onCollectEvent is
                    // where it flips.
                    mPresenter.productStar(product.getId());
                    break;

                case R.id.goTop:
                    // Scrolling to the top also fires the scroll listener with scrollY 0, which
                    // resets the toolbar to its transparent, white-icon state.
                    binding.scrollView.scrollTo(0, 0);
                    break;

                case R.id.customerService:
                    mPresenter.selectCustomerService();
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * 视频播放控件初始化
     *
     * @param videoUrl
     */
    protected View initVideoView(String videoUrl) {
        // Kept in a field so the back handler, onPause and page changes can reach the player. A
        // later call replaces the reference.
        videoBannerBinding = ProductDetailBannerVideoBinding.inflate(getLayoutInflater(), binding.viewPager, false);

        //创建控制器
        StandardVideoController controller = new StandardVideoController(this);
        // Cutout adaptation is on and orientation switching is off. Error, completion, gesture,
        // playback-control and prepare layers are stacked on one controller.
        controller.setAdaptCutout(true);
        controller.setEnableOrientation(false);
        controller.addControlComponent(new ErrorView(this));
        controller.addControlComponent(new CompleteView(this));
        controller.addControlComponent(new GestureView(this));
        controller.addControlComponent(new VodControlView(this));
        PrepareView prepareView = new PrepareView(this);
        prepareView.getThumb().setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The prepare view's start button starts playback. requireNonNull throws if the prepare
        // view has no root view.
        Objects.requireNonNull(prepareView.getView()).findViewById(R.id.start_play).setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                videoBannerBinding.videoView.start();
            }
        });
        controller.addControlComponent(prepareView);
        //设置控制器
        videoBannerBinding.videoView.setVideoController(controller);
        videoBannerBinding.videoView.setLooping(true);
        videoBannerBinding.videoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
                // The background switches to dark gray for one player state and back to
                // transparent for every other state, based on the player's current state.
                super.onPlayerStateChanged(playerState);
                // 全屏状态
                if (videoBannerBinding.videoView.getCurrentPlayerState() == 11) {
                    videoBannerBinding.videoView.setPlayerBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_333333));
                } else {
                    videoBannerBinding.videoView.setPlayerBackgroundColor(Color.TRANSPARENT);
                }
            }
        });
        // Glide loads a frame from the video url twice: once blurred as the page background, and
        // once sharp as the prepare-view thumbnail.
        Glide.with(App.getApp())
                .load(videoUrl)
                .optionalTransform(new BlurTransformation(25, 3))
                .into(videoBannerBinding.videoThumb);
        Glide.with(App.getApp())
                .load(videoUrl)
                .into(prepareView.getThumb());
        //设置视频地址
        String proxyUrl = ProxyVideoCacheManager.getProxy(this).getProxyUrl(videoUrl);
        videoBannerBinding.videoView.setUrl(proxyUrl);
        return videoBannerBinding.getRoot();
    }

    /**
     * 获取轮播图banner
     */
    private void getBannerImageView(List<View> bannerImageViews, List<String> bannerList) {
        // A null or empty list adds no pages, leaving only the video page or no page at all.
        if (!ListUtils.isListNotEmpty(bannerList)) return;
        for (int i = 0; i < bannerList.size(); i++) {

            // This local binding shadows the activity's binding field. The pager is passed only as
            // the layout parent, with false so the view is not attached to it.
            ProductDetailBannerImageBinding binding = ProductDetailBannerImageBinding.inflate(getLayoutInflater(), this.binding.viewPager, false);

            // The loop index is copied into a final local so each click handler previews from its
            // own image.
            final int finalI = i;
            binding.imageView.setOnClickListener(new OnNoFastClickListener() {
                @Override

                public void onMyClick(View v) {
                    ImagePreviewPopup.show(mActivity, bannerList, finalI, (ImageView) v);
                }
            });

            //加载图片
            Glide.with(App.getApp())
                    .load(bannerList.get(i))
                    .placeholder(R.color.color_dddddd)
                    .into(binding.imageView);

            //将图片添加到列表中
            bannerImageViews.add(binding.getRoot());
        }
    }

    /**
     * Reads product directly, so it is called only after product has been assigned.
     */
    public void setProductStarUI() {
        if (product.getIsStar() == 1) {
            binding.starIcon.setImageResource(R.mipmap.ic_product_detail_collect_checked);
            binding.starText.setText("已收藏");
        } else {
            binding.starIcon.setImageResource(R.mipmap.ic_product_detail_collect_normal);
            binding.starText.setText("收藏");
        }
    }

    /**
     * The dialog reports the pressed button and the attribute list, and only attributes with a
     * non-null count above 0 are kept. For example, counts [2, 0, null] keep one entry.
     * Add-to-cart posts those entries to the presenter; buy converts them into ShopCarVo items and
     * opens PlaceOrderActivity.
     */
    private void goChooseProductAttrs(Product product, List<ProductBatch> batchList, List<ProductChooseAttrSixThDialog.ShowButton> showButtonList) {
        ProductChooseAttrSixThDialog.build(mActivity, 0, product, batchList, showButtonList, (button, resultList) -> {
            if (button == ProductChooseAttrSixThDialog.ShowButton.ADD_TO_CART) {
                List<AddToCartGoodsAttr> attrList = new ArrayList<>();
                for (ProductAttr attr : resultList) {
                    if (attr.selectedCount != null && attr.selectedCount > 0)
                        attrList.add(new AddToCartGoodsAttr(0, attr.getId(), attr.getBuyCount(false)));
                }
                mPresenter.addShopCar(product.getId(), attrList);
            } else if (button == ProductChooseAttrSixThDialog.ShowButton.BUY) {
                List<ShopCarVo> shopCarVoList = new ArrayList<>();
                for (ProductAttr attr : resultList) {
                    if (attr.selectedCount != null && attr.selectedCount > 0)
                        shopCarVoList.add(RParamsUtils.getShopCar(product, attr, attr.getBuyCount(false)));
                }
                PlaceOrderActivity.goIntent(mActivity, shopCarVoList);
            }
        });
    }
}
