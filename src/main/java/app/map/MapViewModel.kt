package app.map

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.auth.AuthRepository
import app.coroutines.CoroutineUtils
import app.location.LocationObserver
import app.navigation.NavigationController
import app.preferences.AppPreferencesRepository
import app.startup3.AppRemoteSource
import app.startup3.StartupFlow
import app.startup3.LocalizationRepository
import app.startup3.SettingsRepository
import app.map.flow.MapFragmentState
import app.ui.sheet.SheetLayoutState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import preferences.SaveLocationPermissionDenied
import preferences.SaveNotificationPermissionDenied
import app.branch.openDeepLinkScreens

/**
 * The map view model.
 */
@HiltViewModel
class MapViewModel @Inject constructor( // 主构造函数：通过注入（依赖注入）获得各种仓库/管理类，交给 ViewModel 使用。
    val localizationManager: LocalizationRepository, // 负责多语言/本地化的管理对象（比如切换语言、获取翻译等）。
    val screenManager: NavigationController, // 负责屏幕导航/页面跳转的管理对象。
    val session: AppPreferencesRepository,  // 读取/保存“用户偏好/会话”相关的数据（例如 DataStore），这里主要用来读写用户偏好设置。
    val fetcher: AuthRepository, // 提供用户相关数据的获取能力（例如用户信息）。
    val device: SettingsRepository, // 读取设备/系统层面的信息（比如权限是否授予、设备状态等）。
    val mapFragmentState: MapFragmentState, // 地图片段的共享状态：标记、覆盖物、当前订阅的流程等。
    val application2: CoroutineUtils, // 在给定作用域中启动带成功/失败回调的请求协程。
    val model: AppRemoteSource, // 处理地图相关数据的核心对象。
    val analytics: Analytics, // 埋点与统计工具，用于记录用户行为/事件。
    val mapEventsDispatcher: LocationObserver, // 地图事件的派发器。
) : ViewModel() { // 继承自 ViewModel：页面销毁时，这里的 viewModelScope 会自动取消，避免泄漏。

    /**
     * 后台任务的 Job，重新启动前先取消旧的。
     */
    var refreshMapJob: Job? = null
    /**
     * Only one delayed request job is kept; redrawAll cancels it before launching a new one.
     */
    var mapModelJob: Job? = null

    // 事件总线（简单版）：内部可变 + 外部只读
    private val _eventsFlow = MutableSharedFlow<Unit>(   // 内部持有“可修改”的事件流（MutableSharedFlow）
        replay = 1,               // 重放 = 1：有新订阅者加入时，先把“最近 1 条”事件补发给它，保证不会错过
        extraBufferCapacity = 2,   // 额外缓冲 = 2：当好几条事件太快而订阅者处理不过来时，先把它们存起来“缓一缓”
        onBufferOverflow = BufferOverflow.DROP_OLDEST, // 缓冲满了就丢掉“更老的”一条，不阻塞发送（避免卡住）
    )
    // eventsFlow exposes the map events to event bus.
    val eventsFlow = _eventsFlow.asSharedFlow()  // 外部不能 emit，只能订阅；从根源上防止外部误改或误发

    // 忙不忙？用一个只读的 StateFlow 给界面用（true=忙，false=闲）
    private val _isBusyFlow = MutableStateFlow(false)
    /**
     * StateFlow skips equal values, so setting the same busy flag twice notifies collectors once.
     */
    val isBusyFlow = _isBusyFlow.asStateFlow()


    init { // 初始化协程：当 ViewModel 构造完成后，马上启动一个跟 viewModelScope 绑定的协程
        // Starts collecting as soon as the view model exists and stops when viewModelScope is
        // cancelled.
        viewModelScope.launch {
            observeState()
        }
        // The screen that a clicked push named opens over the home (NotificationClickHandler).
        viewModelScope.launch { openDeepLinkScreens() }
    }

    // 取消旧任务，并在给定作用域中重新启动延迟请求
    fun redrawAll(scope: CoroutineScope) {
        // 取消上一次尚未完成的任务，避免重复/并发执行
        mapModelJob?.cancel()

        // 开启新的协程，并记录到 mapModelJob，方便后续再决定是否取消它
        mapModelJob = scope.launch { collectRequest(scope) }
    }

    // 刷新用户数据并通知订阅者
    fun refresh() {
        // 取消上一次还没结束的 refresh 协程，避免重复/乱序更新
        refreshMapJob?.cancel()

        // 启动一段新的协程，记录到 refreshMapJob
        refreshMapJob = viewModelScope.launch {
            // Errors from refreshUser are swallowed so a failed refresh never cancels
            // viewModelScope.
            try {
                fetcher.loadUser()
            } catch (e: Exception) {
                // 刷新失败时忽略
            }
        }

        // 发一个信号，好让正在监听 eventsFlow 的地方知道
        _eventsFlow.tryEmit(Unit)
    }

    // 设置忙碌标志（true/false），给界面或别的地方订阅
    fun setIsBusy(isBusy: Boolean) {
        // 把 _isBusyFlow 的值更新为传入的 isBusy
        // 一旦值真的有变化，订阅 isBusyFlow 的收集器都会收到新的 true/false
        _isBusyFlow.value = isBusy
    }

    /**
     * The home screen's side menu sheet, as the screen last reported it, and whether it is open.
     */
    var menuSheetState: SheetLayoutState? = null
    private val _isMenuOpen = MutableStateFlow(false)
    val isMenuOpen = _isMenuOpen.asStateFlow()

    /**
     * The flow that the home screen shows changed. Null (nothing chosen yet) is ignored; another
     * flow than the one the map holds clears the map's drawn objects before it is stored, as
     * [TripStateSync] does.
     */
    fun onFlowSelected(flow: StartupFlow?) {
        if (flow == null) return
        if (flow != mapFragmentState.subscription) {
            mapFragmentState.reset()
            mapFragmentState.subscription = flow
        }
    }

    /** The home screen's side menu opened or closed. */
    fun onSheetVisibilityChanged(open: Boolean, sheetState: SheetLayoutState) {
        menuSheetState = sheetState
        _isMenuOpen.value = open
    }

    /** Stores that the rider refused the notification permission and asked not to be asked again. */
    fun setNeverAskAgainPostNotificationPermission() {
        editPreferences(SaveNotificationPermissionDenied(true, null))
    }

    /** Clears the stored refusal of the notification permission. */
    fun resetNeverAskAgainPostNotificationPermission() {
        editPreferences(SaveNotificationPermissionDenied(false, null))
    }

    /** Stores that the rider refused the location permission and asked not to be asked again. */
    fun setNeverAskAgainLocationPermission() {
        editPreferences(SaveLocationPermissionDenied(true, null))
    }

    /** Clears the stored refusal of the location permission. */
    fun resetNeverAskAgainLocationPermission() {
        editPreferences(SaveLocationPermissionDenied(false, null))
    }

    /** Runs one of the preferences' edit blocks on the rider's preferences. */
    @Suppress("UNCHECKED_CAST")
    private fun editPreferences(edit: Any) {
        viewModelScope.launch { session.dataStore.edit(edit as suspend (MutablePreferences) -> Unit) }
    }

    /**
     * Whether the home screen shows its flow bar: it hides while the shown flow's map has a sheet
     * up (a rental's status sheet, a sharing vehicle's or ride's sheet).
     */
    private val _isFlowSelectorVisible = MutableStateFlow(true)
    val isFlowSelectorVisible = _isFlowSelectorVisible.asStateFlow()

    /**
     * Opens the home screen's side menu, the sheet that the screen last reported: its animation
     * runs on Compose's main dispatcher, whose frame clock times it.
     */
    fun openNavigationDrawer() {
        val sheet = menuSheetState ?: return
        viewModelScope.launch(androidx.compose.ui.platform.AndroidUiDispatcher.Main) { sheet.open() }
    }

    /** The sharing map's vehicle or ride sheet opened or closed. */
    fun onRentalItemClick(isSheetShown: Boolean) {
        _isFlowSelectorVisible.value = !isSheetShown
    }

    /** The rental map reported the status of its sheet; null is no sheet. */
    fun onBookingItemClick(sheetStatus: String?) {
        _isFlowSelectorVisible.value = sheetStatus == null
    }

    /**
     * The taxi flow shows [route] (null when it leaves): the flow bar stands over the taxi home
     * (with its opening route and the where-to-go placeholder) alone, as the taxi's other screens
     * reach down to the screen's bottom.
     */
    fun onTaxiRouteShown(route: String?) {
        _isFlowSelectorVisible.value = route == null || route in setOf("taxiSplashRoute", "taxiMainRoute", "taxiWhereToGoDummyRoute")
    }

    /** The rider picked a flow on the flow bar: the flow's opening is logged. */
    fun onControlFlowSelected(flow: StartupFlow) {
        when (flow) {
            StartupFlow.SHARING -> analytics.logEvent("SHARING_FLOW_OPENED")
            StartupFlow.TAXI -> analytics.logEvent("RIDE_HAILING_FLOW_OPENED")
            StartupFlow.RENTAL -> analytics.logEvent("RENT_FLOW_OPENED")
        }
    }

    /** The home screen came back to the foreground: the rider's data is loaded again. */
    fun onResume() {
        refresh()
    }

    /**
     * The home screen was shown: once the signed-in user is known, logs whether the map was opened
     * by a verified user ([MapViewVerificationTracker]).
     */
    suspend fun onStart() {
        MapViewVerificationTracker(this)()
    }
}
