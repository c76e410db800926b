/*
 * Builds a payment page whose setup closure creates reactive state, registers lifecycle hooks and
 * returns a render function that draws the page from that state. Product lists come from the app
 * config's server section and are split into subscription ("vip") and credit offers, each kept
 * only if its provider list names alipay or wechat. Selecting a card stores its productId, and the
 * selected product, button text and card borders are all derived from that one id. A purchase goes
 * through an agreement gate, then a login check, then purchaseProduct. If the user has not agreed,
 * a dialog page opens, and a "payment-agree" event received while the page is shown marks the
 * agreement and can resume the purchase.
 */
package uni.UNIC63E3BD

import io.dcloud.uniapp.extapi.openDialogPage as uni_openDialogPage
import io.dcloud.uniapp.extapi.`$on` as uni__on
import io.dcloud.uniapp.extapi.`$off` as uni__off
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.extapi.OpenDialogPageOptions
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.div
import io.dcloud.uts.numberEquals
import io.dcloud.uts.split
import io.dcloud.uts.times
import io.dcloud.uts.toString
import io.dcloud.uts.utsArrayOf
import io.dcloud.uts.wrapUTSPromise

/**
 * Page subclass for the payment screen; the constructor only forwards the component instance and
 * renderer to Page, and all behaviour lives in the companion's setup.
 */
open class GenPagesPaymentIndex : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?): super(__ins, __renderer) {
    }
    /**
     * Companion members are shared by every instance of this page; setup and the option fields are
     * vars, so reassigning them affects all later instances.
     */
    companion object {
        /**
         * Runs once per page instance: it builds refs and computeds, registers onLoad, onPageShow
         * and onPageHide, and returns a closure that is re-run on each render and reads those
         * values through unref.
         */
        var setup: (__props: GenPagesPaymentIndex) -> Any? = fun(__props): Any? {
            // The !! throws if no current instance exists, so this only works while setup is
            // running for a live component.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesPaymentIndex
            val _cache = __ins.renderCache
            // Always yields an empty array, so pm-page gets no navigation action buttons from
            // here; onAction still receives whatever codes pm-page emits.
            val navActions = computed(fun(): UTSArray<BackActionButton> {
                return utsArrayOf()
            }
            )
            val onRestore = fun(){}
            // Dispatches action codes from the page's nav bar; only "restore" is matched, and any
            // other code falls through the when and does nothing.
            val onAction = fun(code: String){
                when(code){
                    "restore" -> 
                        onRestore()
                }
            }
            // Read only inside purchase, so the login state is checked at the moment the pay
            // button is pressed, after the agreement check has passed.
            val isLoggedIn = computed(fun(): Boolean {
                return getAuthState().account.isLogin
            }
            )
            // Starts false for every new page instance. It is flipped by the checkbox and forced
            // to true by the "payment-agree" event, and purchase requires it to be true.
            val agreed = ref(false)
            val toggleAgree = fun(){
                agreed.value = !agreed.value
            }
            // Gate used before purchasing. When not yet agreed it opens the agreement dialog page,
            // passing argv as the arg query parameter, and returns false. The dialog is not
            // awaited, so the caller stops here and any resume happens later through the event
            // handler. Example: checkAgreed("purchase") with agreed false opens
            // "/pages/payment/agree?arg=purchase" and returns false.
            val checkAgreed = fun(argv: String): Boolean {
                if (!agreed.value) {
                    uni_openDialogPage(OpenDialogPageOptions(url = "/pages/payment/agree?arg=" + argv))
                }
                return agreed.value
            }
            // Single source of the current selection; selectedProduct, borderClass, payButtonText
            // and the badge colours are all derived from this id.
            val selectedProductId = ref("")
            // True only while loadProducts awaits a config reload; the render shows the spinner
            // branch instead of the lists during that time.
            val productLoading = ref(false)
            // Empty means no error. A non-empty value switches the render to the error branch and
            // is shown as its message, so loadProducts clears it first on every run.
            val productFailed = ref("")
            val creditsTitle = computed(fun(): String {
                return "积分充值"
            }
            )
            // Credit offers: server.iap.credits.products, or an empty array when any link in that
            // chain is null, filtered to products payable through alipay or wechat.
            val productSchemes = computed(fun(): UTSArray<ProductConfig> {
                val server = getAppConfigState().server
                val products = server?.iap?.credits?.products ?: utsArrayOf()
                return products.filter(fun(p_1): Boolean {
                    val provider = p_1.provider
                    // provider is a comma-separated list matched by exact elements. "apple,alipay"
                    // is kept, "apple" is dropped, and a null provider becomes [""] and is
                    // dropped. Spaces are not trimmed, so "apple, wechat" yields " wechat" and
                    // does not match.
                    val providers = (provider ?: "").split(",")
                    if (providers.includes("alipay") || providers.includes("wechat")) {
                        return true
                    }
                    return false
                }
                )
            }
            )
            val vipTitle = computed(fun(): String {
                return "高级会员"
            }
            )
            // Subscription offers from server.iap.vip.products, using the same null fallback and
            // provider filter as productSchemes.
            val productSubscribes = computed(fun(): UTSArray<ProductConfig> {
                val server = getAppConfigState().server
                val products = server?.iap?.vip?.products ?: utsArrayOf()
                return products.filter(fun(p_1): Boolean {
                    val provider = p_1.provider
                    val providers = (provider ?: "").split(",")
                    if (providers.includes("alipay") || providers.includes("wechat")) {
                        return true
                    }
                    return false
                }
                )
            }
            )
            // Looks up selectedProductId in the credit list first and then in the subscription
            // list, so an id present in both resolves to the credit entry. An id found in neither
            // list gives null, which disables purchase and triggers default selection in
            // loadProducts.
            val selectedProduct = computed(fun(): ProductConfig? {
                var product = productSchemes.value.find(fun(p_1): Boolean {
                    return p_1.productId == selectedProductId.value
                }
                )
                if (product != null) {
                    return product
                }
                product = productSubscribes.value.find(fun(p_1): Boolean {
                    return p_1.productId == selectedProductId.value
                }
                )
                if (product != null) {
                    return product
                }
                return null
            }
            )
            // The label follows the selected product's module field, not the list it came from.
            // "score" and "vip" get their own labels, and no selection or any other module gets
            // the generic one.
            val payButtonText = computed(fun(): String {
                if (selectedProduct.value != null) {
                    if (selectedProduct.value!!.module == "score") {
                        return "立即充值"
                    }
                    if (selectedProduct.value!!.module == "vip") {
                        return "立即开通会员"
                    }
                }
                return "立即支付"
            }
            )
            // Card border style: a highlighted border and tinted background when this card's id
            // equals the selection, otherwise a plain grey border. The comparison is on the raw
            // ids, so a null productId never matches the String selection.
            val borderClass = fun(productId: String?): String {
                return if (selectedProductId.value == productId) "border-0.5-solid-[#FF5938] bg-[#FF593866]" else "border-1-solid-[#818181]"
            }
            // Price text: "¥" plus rawPrice in base 10, with a period suffix only for module
            // "vip". Example: rawPrice 18, module "vip", duration 30 gives "¥18/每月". A non-vip
            // product with the same fields gives just "¥18".
            val priceLabel = fun(product: ProductConfig): String {
                var label = "¥" + product.rawPrice.toString(10)
                if (product.module == "vip") {
                    // Branches are tested in order week, month, year, and each accepts either the
                    // duration in days or the period name. Duration 30 with period "year"
                    // therefore fails the week test and matches month first. A vip product
                    // matching none of them gets no suffix.
                    if (numberEquals(product.duration, 7) || product.period == "week") {
                        label += "/每周"
                    } else if (numberEquals(product.duration, 30) || product.period == "month") {
                        label += "/每月"
                    } else if (numberEquals(product.duration, 365) || product.period == "year") {
                        label += "/每年"
                    }
                }
                return label
            }
            // Number of productions the product's points buy: amount divided by the server's
            // productionPoints, rounded down. Example: rate 10 and amount 250 give "25次制作". A
            // missing rate or amount counts as 0, and a rate or amount of 1 or less yields an
            // empty string.
            val productionLabel = fun(product: ProductConfig): String {
                val serverConfig = getAppConfigState().server
                // A null server config or a missing productionPoints falls back to 0, which fails
                // the rate > 1 test below.
                val rate: Number = serverConfig?.productionPoints ?: 0
                val amount: Number = product.amount ?: 0
                if (rate > 1 && amount > 1) {
                    return Math.floor(amount / rate).toString(10) + "次制作"
                }
                return ""
            }
            // Per-production price shown beside the card, built from the same rate and amount
            // rules as productionLabel. Example: rawPrice 30, amount 250, rate 10 give production
            // 25, floor(3000 / 25) / 100 = 1.2, so the text is "约￥1.2/次". A missing rawPrice
            // counts as 0.
            val unitPrice = fun(product: ProductConfig): String {
                val price: Number = product.rawPrice ?: 0
                val serverConfig = getAppConfigState().server
                val rate: Number = serverConfig?.productionPoints ?: 0
                val amount: Number = product.amount ?: 0
                if (rate > 1 && amount > 1) {
                    val production = Math.floor(amount / rate)
                    // With exactly one production no unit price is shown, because it would equal
                    // the full price. Example: amount 15 and rate 10 give production 1 and an
                    // empty string.
                    if (production > 1) {
                        // price per production, rounded down to cents
                        return "约￥" + (Math.floor(((100 as Number) * price) / production) / 100).toString(10) + "/次"
                    }
                }
                return ""
            }
            // Badge text: amount in base 10 followed by the points suffix. The text always carries
            // that suffix, so the length filter never removes it and the join returns that single
            // string.
            val productSubtitle = fun(product: ProductConfig): String {
                val text = product.amount.toString(10) + "积分"
                return utsArrayOf(text).filter(fun(t): Boolean {
                    return t.length > 0
                }
                ).join(" ")
            }
            // A null productId is stored as "" so selectedProductId stays a String.
            val selectProduct = fun(productId: String?){
                selectedProductId.value = productId ?: ""
            }
            // Validates the product lists and picks a default selection. With retry true and both
            // lists empty, it first awaits loadServerConfig with the spinner shown and then
            // re-reads the computeds. With retry false it never reloads, which is how onLoad uses
            // it. The returned promise is not awaited by either caller.
            val loadProducts = fun(retry: Boolean): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    productFailed.value = ""
                    // Measured before any reload; this decides whether a retry is worth a network
                    // round trip. Lists that already hold products skip loadServerConfig even when
                    // retry is true.
                    val hasProducts = productSchemes.value.length > 0 || productSubscribes.value.length > 0
                    if (retry && !hasProducts) {
                        productLoading.value = true
                        await(loadServerConfig())
                        productLoading.value = false
                    }
                    // Checked again after the optional reload, so the error message appears only
                    // when both lists are still empty afterwards.
                    if (productSchemes.value.length <= 0 && productSubscribes.value.length <= 0) {
                        productFailed.value = "无法获得商品数据"
                    }
                    // A selection that still resolves to a product is kept across reloads.
                    // Otherwise the first subscription is preferred over the first credit offer.
                    // Example: two vip products and three credit products with nothing selected
                    // selects the first vip product.
                    if (selectedProduct.value == null) {
                        if (productSubscribes.value.length > 0) {
                            selectProduct(productSubscribes.value[0].productId)
                        } else if (productSchemes.value.length > 0) {
                            selectProduct(productSchemes.value[0].productId)
                        }
                    }
                })
            }
            // Pay-button handler. The agreement comes first, then login, then the purchase.
            // Without agreement the dialog opens with "purchase" as the tag, so the event handler
            // can call this again once the user agrees. When not logged in it routes to the login
            // page and stops. When no product is selected it does nothing.
            val purchase = fun(){
                if (checkAgreed("purchase")) {
                    if (!isLoggedIn.value) {
                        routePush("/pages/login/index")
                        return
                    }
                    val product = selectedProduct.value
                    if (product != null) {
                        purchaseProduct(product)
                    }
                }
            }
            val openTerms = fun(){
                routePayTermsPage()
            }
            // Loading only validates the already-available config and sets a default selection; a
            // network reload happens only from the retry button.
            onLoad(fun(_: OnLoadOptions){
                loadProducts(false)
            }
            )
            onPageShow(fun(){
                // Receiving this event marks the agreement as accepted whatever the tag is. The
                // tag only decides whether an interrupted action is resumed, and only "purchase"
                // is handled. The listener is registered on every page show, not once at load;
                // onPageHide's off matches no listener, so the earlier one is dropped first.
                uni__off("payment-agree", null)
                uni__on("payment-agree", fun(arg: String){
                    agreed.value = true
                    if (arg == "purchase") {
                        purchase()
                    }
                }
                )
            }
            )
            // Runs when the page is hidden, paired with the registration in onPageShow.
            onPageHide(fun(){
                uni__off("payment-agree", fun(){}
                 // Cancel listen
                )
            }
            )
            // Render closure. It resolves the pm-* components on every call and builds the tree:
            // page shell, then a scroll area with the header texts, the feature list and the
            // product area, then the pay button and the agreement row.
            return fun(): Any? {
                val _component_pm_text = resolveEasyComponent("pm-text", GenUniModulesPmCommonComponentsPmTextPmTextClass)
                val _component_pm_view = resolveEasyComponent("pm-view", GenUniModulesPmCommonComponentsPmViewPmViewClass)
                val _component_pm_loading = resolveEasyComponent("pm-loading", GenUniModulesPmCommonComponentsPmLoadingPmLoadingClass)
                val _component_pm_button = resolveEasyComponent("pm-button", GenUniModulesPmCommonComponentsPmButtonPmButtonClass)
                val _component_pm_scroll = resolveEasyComponent("pm-scroll", GenUniModulesPmCommonComponentsPmScrollPmScrollClass)
                val _component_pm_page = resolveEasyComponent("pm-page", GenUniModulesPmCommonComponentsPmPagePmPageClass)
                // navActions is passed through unref and listed as the one dynamic prop of the
                // page; onAction receives nav action codes from pm-page.
                return _cV(_component_pm_page, _uM("nav" to "fixed", "image" to "pay/bg.png", "image-mode" to "aspectFill", "nav-actions" to unref(navActions), "onAction" to onAction), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return utsArrayOf(
                        _cV(_component_pm_scroll, _uM("layout" to "w-full flex-1 column-start-stretch", "direction" to "vertical"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return utsArrayOf(
                                _cV(_component_pm_view, _uM("layout" to "px-space-2.5"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return utsArrayOf(
                                        _cV(_component_pm_text, _uM("layout" to "text-100-bold-[#FF5938] pt-space-3 pb-space", "text" to "LUMEN"), null, 0),
                                        _cV(_component_pm_text, _uM("layout" to "text-35-bold-white py-space", "text" to "成为会员，获赠积分"), null, 0),
                                        _cV(_component_pm_text, _uM("layout" to "text-24-white", "text" to "并解锁全部高级功能"), null, 0)
                                    )
                                }
                                ), "_" to 1)),
                                _cV(_component_pm_view, _uM("layout" to "px-space-2.5 my-space-2"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return utsArrayOf(
                                        _cV(_component_pm_text, _uM("layout" to "text-28-bold-white py-space", "text" to "高级功能"), null, 0),
                                        _cV(_component_pm_text, _uM("layout" to "text-24-white py-space", "text" to "高级AI制作权限"), null, 0),
                                        _cV(_component_pm_text, _uM("layout" to "text-24-white py-space", "text" to "无限音乐下载"), null, 0),
                                        _cV(_component_pm_text, _uM("layout" to "text-24-white py-space", "text" to "高级音频模式"), null, 0)
                                    )
                                }
                                ), "_" to 1)),
                                _cV(_component_pm_view, _uM("layout" to "my-space-2"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return utsArrayOf(
                                        if (isTrue(unref(productLoading))) {
                                            _cV(_component_pm_view, _uM("key" to 0, "layout" to "w-full py-space-8 column"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                return utsArrayOf(
                                                    _cV(_component_pm_loading, _uM("type" to "style", "animating" to "y", "icon-size" to "50"), null, 0)
                                                )
                                            }
                                            ), "_" to 1))
                                        } else if (unref(productFailed).length > 0) {
                                            _cV(_component_pm_view, _uM("key" to 1, "layout" to "w-full py-space-3 column"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                return utsArrayOf(
                                                    _cV(_component_pm_text, _uM("layout" to "text-24-[#ffffffaa] py-[20]", "text" to unref(productFailed)), null, 8, utsArrayOf(
                                                        "text"
                                                    )),
                                                    _cV(_component_pm_button, _uM("asButton" to "", "layout" to "w-200 rounded bg-white text-24-bold-black", "text" to "重试", "onClick" to fun(){
                                                        // Retry passes true, so an empty product set
                                                        // triggers loadServerConfig before the lists are
                                                        // checked again.
                                                        loadProducts(true)
                                                    }
                                                    ), null, 8, utsArrayOf(
                                                        "onClick"
                                                    )),
                                                    _cV(_component_pm_view, _uM("layout" to "h-[30%]"), null, 0)
                                                )
                                            }
                                            ), "_" to 1))
                                        } else {
                                            _cV(_component_pm_view, _uM("key" to 2, "layout" to "w-full column-start-stretch"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                return utsArrayOf(
                                                    if (unref(productSubscribes).length > 0) {
                                                        _cV(_component_pm_view, _uM("key" to 0, "layout" to "px-space-2.5 py-space-2 row-start"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                            return utsArrayOf(
                                                                _cV(_component_pm_text, _uM("layout" to "text-28-white", "text" to unref(vipTitle)), null, 8, utsArrayOf(
                                                                    "text"
                                                                )),
                                                                _cV(_component_pm_text, _uM("layout" to "mx-space text-22-[#ffffffaa]", "text" to "（每次制作包含两首音乐）"), null, 0)
                                                            )
                                                        }
                                                        ), "_" to 1))
                                                    } else {
                                                        // When the condition is false a comment node takes
                                                        // the slot, so the children array keeps the same
                                                        // positions between renders.
                                                        _cC("v-if", true)
                                                    },
                                                    if (unref(productSubscribes).length > 0) {
                                                        _cV(_component_pm_scroll, _uM("key" to 1, "layout" to "h-260 row-start", "direction" to "horizontal"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                            return utsArrayOf(
                                                                _cV(_component_pm_view, _uM("layout" to "w-space-1.5"), null, 0),
                                                                _cE(Fragment, null, RenderHelpers.renderList(unref(productSubscribes), fun(product, __key, __index, _cached): Any {
                                                                    // Tapping a card only changes the selection; the
                                                                    // border, badge colour and pay-button text update
                                                                    // from selectedProductId on the next render.
                                                                    return _cV(_component_pm_view, _uM("key" to product.productId, "layout" to "column h-250 w-320 px-space-3 py-space-3 mx-space-1 rounded-20 " + borderClass(product.productId), "onClick" to fun(){
                                                                        selectProduct(product.productId)
                                                                    }
                                                                    ), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                                        return utsArrayOf(
                                                                            _cV(_component_pm_text, _uM("layout" to "text-28-bold-white my-space-0.5", "text" to product.title), null, 8, utsArrayOf(
                                                                                "text"
                                                                            )),
                                                                            _cV(_component_pm_text, _uM("layout" to "text-33-bold-white my-space-0.5", "text" to priceLabel(product)), null, 8, utsArrayOf(
                                                                                "text"
                                                                            )),
                                                                            _cV(_component_pm_text, _uM("layout" to "text-22-bold-white my-space-0.5 px-space py-space-0.5 bg-[" + (if (unref(selectedProductId) == product.productId) "#FF5F3F" else "#ffffff33") + "] rounded-20", "text" to productSubtitle(product)), null, 8, utsArrayOf(
                                                                                "layout",
                                                                                "text"
                                                                            )),
                                                                            _cV(_component_pm_text, _uM("layout" to "text-18-[#ffffffaa] my-space-0.5", "text" to productionLabel(product) + " " + unitPrice(product)), null, 8, utsArrayOf(
                                                                                "text"
                                                                            ))
                                                                        )
                                                                    }
                                                                    ), "_" to 2), 1032, utsArrayOf(
                                                                        "layout",
                                                                        "onClick"
                                                                    ))
                                                                }
                                                                ), 128),
                                                                _cV(_component_pm_view, _uM("layout" to "w-space-2.5"), null, 0)
                                                            )
                                                        }
                                                        ), "_" to 1))
                                                    } else {
                                                        _cC("v-if", true)
                                                    },
                                                    if (unref(productSchemes).length > 0) {
                                                        _cV(_component_pm_view, _uM("key" to 2, "layout" to "px-space-2.5 py-space-2 row-start"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                            return utsArrayOf(
                                                                _cV(_component_pm_text, _uM("layout" to "text-28-white", "text" to unref(creditsTitle)), null, 8, utsArrayOf(
                                                                    "text"
                                                                )),
                                                                _cV(_component_pm_text, _uM("layout" to "mx-space text-22-[#ffffffaa]", "text" to "（每次制作包含两首音乐）"), null, 0)
                                                            )
                                                        }
                                                        ), "_" to 1))
                                                    } else {
                                                        _cC("v-if", true)
                                                    },
                                                    _cE(Fragment, null, RenderHelpers.renderList(unref(productSchemes), fun(product, __key, __index, _cached): Any {
                                                        // Same selection and border behaviour as the
                                                        // subscription cards, keyed by productId.
                                                        return _cV(_component_pm_view, _uM("key" to product.productId, "layout" to "row-between px-space-3 py-space-2 my-space-1 mx-space-2.5 rounded-20 " + borderClass(product.productId), "onClick" to fun(){
                                                            selectProduct(product.productId)
                                                        }
                                                        ), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                            return utsArrayOf(
                                                                _cV(_component_pm_view, _uM("layout" to "column-center-start"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                                    return utsArrayOf(
                                                                        _cV(_component_pm_text, _uM("layout" to "text-28-bold-white my-space-0.5", "text" to product.title), null, 8, utsArrayOf(
                                                                            "text"
                                                                        )),
                                                                        _cV(_component_pm_view, _uM("layout" to "row-start"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                                            return utsArrayOf(
                                                                                _cV(_component_pm_text, _uM("layout" to "text-22-bold-white my-space-0.5 px-space py-space-0.5 bg-[" + (if (unref(selectedProductId) == product.productId) "#FF5F3F" else "#ffffff33") + "] rounded-20", "text" to productSubtitle(product)), null, 8, utsArrayOf(
                                                                                    "layout",
                                                                                    "text"
                                                                                )),
                                                                                _cV(_component_pm_text, _uM("layout" to "text-20-[#ffffffaa] mx-space-1.5", "text" to productionLabel(product)), null, 8, utsArrayOf(
                                                                                    "text"
                                                                                ))
                                                                            )
                                                                        }
                                                                        ), "_" to 2), 1024)
                                                                    )
                                                                }
                                                                ), "_" to 2), 1024),
                                                                _cV(_component_pm_view, _uM("layout" to "column-center-end"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                                    return utsArrayOf(
                                                                        _cV(_component_pm_text, _uM("layout" to "text-28-bold-white", "text" to priceLabel(product)), null, 8, utsArrayOf(
                                                                            "text"
                                                                        )),
                                                                        _cV(_component_pm_text, _uM("layout" to "text-20-[#ffffffaa] my-space-0.5", "text" to unitPrice(product)), null, 8, utsArrayOf(
                                                                            "text"
                                                                        ))
                                                                    )
                                                                }
                                                                ), "_" to 2), 1024)
                                                            )
                                                        }
                                                        ), "_" to 2), 1032, utsArrayOf(
                                                            "layout",
                                                            "onClick"
                                                        ))
                                                    }
                                                    ), 128)
                                                )
                                            }
                                            ), "_" to 1))
                                        }
                                    )
                                }
                                ), "_" to 1))
                            )
                        }
                        ), "_" to 1)),
                        _cV(_component_pm_view, _uM("layout" to "page-content row"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            // The pay button stays outside the scroll area so it remains visible.
                            // Its text follows payButtonText, and it calls purchase with no extra
                            // argument.
                            return utsArrayOf(
                                _cV(_component_pm_button, _uM("asButton" to "", "layout" to "flex-1 w-max-[800] rounded bg-gradient-[to|right,#FF5F3F,#FF3030] text-30-bold-white", "text" to unref(payButtonText), "onClick" to purchase), null, 8, utsArrayOf(
                                    "text"
                                ))
                            )
                        }
                        ), "_" to 1)),
                        _cV(_component_pm_view, _uM("layout" to "page-content row-start mb-safe-bottom-30"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            // Agreement row: the checkbox icon reflects agreed, and a tap calls
                            // toggleAgree. The linked title beside it opens the terms page through
                            // openTerms and does not change agreed.
                            return utsArrayOf(
                                _cV(_component_pm_button, _uM("layout" to "row px-space py-space-2", "icon" to (if (unref(agreed)) "login/agree.svg" else "login/disagree.svg"), "icon-size" to "20", "text" to "我已阅读并同意", "text-layout" to "text-20-white", "space" to "10", "onClick" to toggleAgree), null, 8, utsArrayOf(
                                    "icon"
                                )),
                                _cV(_component_pm_button, _uM("layout" to "row px-space py-space-2", "text" to "《付费服务协议》", "text-layout" to "text-20-[#FF5938]", "onClick" to openTerms), null, 0)
                            )
                        }
                        ), "_" to 1))
                    )
                }
                ), "_" to 1), 8, utsArrayOf(
                    "nav-actions"
                ))
            }
        }
        /**
         * Component options: attributes are inherited, and there are no injections, emitted
         * events, props, cast keys or locally registered components.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys = utsArrayOf<String>()
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * Built on first access, from an empty local style list combined with GenApp.styles, so
         * the page uses only the app-wide styles.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy { 
            _nCS(_uA(), _uA(
                GenApp.styles
            )) 
        }
    }
}
