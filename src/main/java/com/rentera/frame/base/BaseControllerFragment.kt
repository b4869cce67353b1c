/*
 * Base page fragment that, like the activity base, inflates its layout into a ViewBinding found by
 * reflection and publishes lifecycle events for RxLifecycle, and also wires title bar views,
 * SmartRefreshLayout pull to refresh and load more, EventBus registration and network callbacks.
 * Network results arrive through HttpResultListener and become loading indicator changes, toasts
 * and an onNetSuccess call with the reply parsed into BaseBean. It also carries helpers for Gson
 * parsing, string defaults and returning a result to the calling page.
 */
package com.rentera.frame.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.rentera.flylosetbase.basebean.BaseBean
import com.rentera.frame.base.impl.BaseInterface
import com.rentera.frame.tool.ToastTool
import com.rentera.frame.tool.refresh.RefreshLoadListener
import com.rentera.frame.tool.refresh.RefreshLoadTool
import com.rentera.labor.R
import com.rentera.net.HttpResultListener
import com.rentera.net.base.HttpTool
import com.rentera.net.gson.GsonTool
import com.rentera.net.log.FlyLog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.RxLifecycle
import com.trello.rxlifecycle2.android.FragmentEvent
import com.trello.rxlifecycle2.android.RxLifecycleAndroid
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.lang.reflect.ParameterizedType

/**
 * Binds layoutId() to the ViewBinding class given as the type argument, found on the class chain of owner.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T : ViewBinding> bindView(owner: Class<*>, view: View): T {
    // Walks from owner up its superclasses, so a page subclassing another page still finds the
    // binding argument further up; the first ViewBinding class among a superclass's type arguments
    // wins. For class LoginFragment : BaseControllerFragment<FragmentLoginBinding>, the direct
    // superclass already gives FragmentLoginBinding.
    var c: Class<*>? = owner
    while (c != null) {
        val type = c.genericSuperclass
        if (type is ParameterizedType) {
            for (arg in type.actualTypeArguments)
                // Type arguments that are type variables or parameterized types are not Class
                // objects and are skipped, so a generic intermediate base passes the search on
                // upward.
                if (arg is Class<*> && ViewBinding::class.java.isAssignableFrom(arg))
                    // Generated binding classes have a static bind(View), so invoke takes a null
                    // receiver; an exception thrown inside bind comes out wrapped in
                    // InvocationTargetException.
                    return arg.getMethod("bind", View::class.java).invoke(null, view) as T
        }
        c = c.superclass
    }
    // Reached when no class in the chain has a ViewBinding type argument, e.g. a raw subclass.
    throw IllegalStateException("No ViewBinding type argument on " + owner.name)
}

/**
 * A page: InitData(arguments), then Init() (which runs InitView()), then InitLoad(), once the view
 * is built. Requests sent through httpTool end with the view and report back to the onNet* hooks.
 */
abstract class BaseControllerFragment<T : ViewBinding> : Fragment(), LifecycleProvider<FragmentEvent>,
    BaseInterface, HttpResultListener {

    private val lifecycleSubject = BehaviorSubject.create<FragmentEvent>()

    lateinit var binding: T

    /**
     * Set by InitRefreshLayout from the layout's refresh_layout view.
     */
    var refresh_layout: SmartRefreshLayout? = null

    /**
     * Created on first use and then shared by every request this page sends.
     */
    val httpTool: HttpTool by lazy { HttpTool(this, this) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        lifecycleSubject.onNext(FragmentEvent.ATTACH)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleSubject.onNext(FragmentEvent.CREATE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated against the container with attachToRoot false, so XML layout params apply while
        // the fragment manager adds the view itself.
        binding = bindView(javaClass, inflater.inflate(layoutId(), container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW)
        // Pages opened through StartTool without a Bundle get null arguments and skip this call.
        arguments?.let { InitData(it) }
        Init()
        // register throws for a class without @Subscribe methods.
        if (javaClass.methods.any { it.isAnnotationPresent(Subscribe::class.java) } && !EventBus.getDefault().isRegistered(this))
            // Registered after Init so subscriber methods can use views set up there;
            // onDestroyView unregisters, and the next onViewCreated registers again.
            EventBus.getDefault().register(this)
        InitLoad()
    }

    override fun onStart() {
        super.onStart()
        lifecycleSubject.onNext(FragmentEvent.START)
    }

    override fun onResume() {
        super.onResume()
        lifecycleSubject.onNext(FragmentEvent.RESUME)
    }

    override fun onPause() {
        // Pause through detach events go out before super, matching the activity base.
        lifecycleSubject.onNext(FragmentEvent.PAUSE)
        super.onPause()
    }

    override fun onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP)
        super.onStop()
    }

    override fun onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW)
        // Unregistering with the view keeps events from reaching a page whose binding views are
        // gone.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY)
        super.onDestroy()
    }

    override fun onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH)
        super.onDetach()
    }

    override fun lifecycle(): Observable<FragmentEvent> = lifecycleSubject.hide()

    override fun <E> bindUntilEvent(event: FragmentEvent): LifecycleTransformer<E> =
        RxLifecycle.bindUntilEvent(lifecycleSubject, event)

    /**
     * bindFragment ends each stream at the matching closing event, e.g. subscribed in
     * onViewCreated ends at onDestroyView.
     */
    override fun <E> bindToLifecycle(): LifecycleTransformer<E> = RxLifecycleAndroid.bindFragment(lifecycleSubject)

    //页面参数，仅在有参数时调用
    protected open fun InitData(bundle: Bundle) {}

    /**
     * InitView runs only from here, so an override that skips super leaves InitView uncalled.
     */
    open fun Init() {
        InitView()
    }

    //加载数据
    open fun InitLoad() {}

    //下拉刷新、上拉加载
    fun InitRefreshLayout() {
        // A layout without a refresh_layout view gets no refresh handling, and refresh_layout
        // stays null.
        val layout = binding.root.findViewById<SmartRefreshLayout>(R.id.refresh_layout) ?: return
        refresh_layout = layout
        // Pull down calls refresh and pull up calls load, each given the layout so a page can end
        // the animation itself.
        RefreshLoadTool.InitRefreshLoad(layout, true, object : RefreshLoadListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh(layout)
            }

            override fun onLoadmore(refreshLayout: RefreshLayout) {
                load(layout)
            }
        })
    }

    open fun refresh(refreshLayout: SmartRefreshLayout) {}

    open fun load(refreshLayout: SmartRefreshLayout) {}

    /**
     * Ends both animations because onNetEnd cannot tell which one a request came from; with no
     * layout both calls are skipped.
     */
    fun finishRefresh() {
        refresh_layout?.finishRefresh()
        refresh_layout?.finishLoadMore()
    }

    /**
     * Callbacks from httpTool: start and end go to overridable hooks, while errors go straight to
     * a toast.
     */
    override fun onStart(urlId: Int) {
        onNetStart(urlId)
    }

    override fun onEnd(urlId: Int) {
        onNetEnd(urlId)
    }

    override fun onError(urlId: Int, e: Throwable) {
        // Logs the request id with the error; the toast text, network request failed, is the same
        // for every id.
        FlyLog.e("$urlId: $e")
        showToast("网络请求失败")
    }

    override fun onNetWorkError(urlId: Int) {
        showToast("网络不可用")
    }

    override fun onSuccess(urlId: Int, value: JsonElement) {
        val json = value.toString()
        // A reply that does not parse as BaseBean still reaches onNetSuccess, with a default
        // BaseBean whose ok flag is passed as success.
        val bean = GsonTool.getBean(json, BaseBean::class.java) ?: BaseBean()
        // The hook gets the reply three ways: the JsonElement, its JSON string for getBean and
        // getList, and the parsed envelope.
        onNetSuccess(urlId, value, json, bean, bean.ok)
    }

    open fun onNetStart(urlId: Int) {
        showLoading()
    }

    open fun onNetEnd(urlId: Int) {
        // Each request end hides the loading view and stops any refresh animation.
        hideLoading()
        finishRefresh()
    }

    /**
     * Called for every reply; success is the envelope's ok flag.
     */
    open fun onNetSuccess(urlId: Int, jsonElement: JsonElement, value: String, baseBean: BaseBean, success: Boolean) {}

    /**
     * Empty right text hides the text view; layouts without text_title_right still get the title
     * and back button.
     */
    fun setTitle(title: String, right: String, showBack: Boolean) {
        showTitle(title, showBack)
        val text = binding.root.findViewById<TextView>(R.id.text_title_right) ?: return
        text.text = right
        text.visibility = if (right.isEmpty()) View.GONE else View.VISIBLE
    }

    fun setTitle(title: String, rightIcon: Int, showBack: Boolean) {
        showTitle(title, showBack)
        val image = binding.root.findViewById<ImageView>(R.id.image_title_right) ?: return
        // Icon 0 means no icon: the image is hidden and its previous drawable is left in place.
        if (rightIcon != 0) image.setImageResource(rightIcon)
        image.visibility = if (rightIcon == 0) View.GONE else View.VISIBLE
    }

    private fun showTitle(title: String, showBack: Boolean) {
        val root = binding.root
        root.findViewById<TextView>(R.id.text_bar_title)?.text = title
        root.findViewById<View>(R.id.image_title_back)?.let {
            it.visibility = if (showBack) View.VISIBLE else View.INVISIBLE
            // finish() closes the host activity, not just this fragment.
            it.setOnClickListener { finish() }
        }
        // The listener sits on frame_title_right, so both setTitle forms report through
        // onRightClick.
        root.findViewById<View>(R.id.frame_title_right)?.setOnClickListener { onRightClick() }
    }

    open fun onRightClick() {}

    fun getText(view: TextView): String = view.text.toString().trim()

    fun getStr(s: String?): String = if (s.isNullOrEmpty()) "" else s

    /**
     * Null and empty both give def; a string of spaces is returned unchanged.
     */
    fun getStr(s: String?, def: String): String = if (s.isNullOrEmpty()) def else s

    /**
     * Parses json as raw<args>, e.g. DataBean<Account>; null when it does not parse.
     */
    fun <B> getBean(json: String?, raw: Class<B>, vararg args: Class<*>): B? {
        return try {
            // Any exception, such as malformed JSON or an args count that does not fit raw, gives
            // null; a null json gives null as well.
            GsonTool.gson.fromJson<B>(json, TypeToken.getParameterized(raw, *args).type)
        } catch (e: Exception) {
            null
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <E> getList(json: String?, clazz: Class<E>): MutableList<E> =
        getBean(json, ArrayList::class.java, clazz) as ArrayList<E>? ?: ArrayList()

    fun toJson(any: Any?): String = GsonTool.toJSONString(any)

    open fun showToast(tip: String) {
        ToastTool.showToast(context, tip)
    }

    fun showLoading() {
        // Looked up in the host activity's layout, not the page's; with no such view or no
        // activity nothing changes.
        activity?.findViewById<View>(R.id.include_loading)?.visibility = View.VISIBLE
    }

    fun hideLoading() {
        activity?.findViewById<View>(R.id.include_loading)?.visibility = View.GONE
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is detached, whereas finish
     * below does nothing then.
     */
    fun getAct(): Activity = requireActivity()

    fun finish() {
        activity?.finish()
    }

    //返回数据给上一页
    fun setActResult(bundle: Bundle) {
        // The caller gets RESULT_OK with the bundle as extras in onActivityResult and, through
        // BaseControllerActivity, in its pages' onActResult.
        getAct().setResult(Activity.RESULT_OK, Intent().putExtras(bundle))
        finish()
    }

    /**
     * BaseControllerActivity calls this on every page it holds for every result, so a page should
     * check requestCode.
     */
    open fun onActResult(requestCode: Int, resultCode: Int, data: Intent?) {}
}
