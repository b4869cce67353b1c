/*
 * Base host activity that registers itself with AppManager, builds its content view from a
 * ViewBinding found by reflection, and publishes its lifecycle events for RxLifecycle through a
 * BehaviorSubject. Subclasses supply layoutId() and InitView(); results of activities it started
 * are handed to the pages it holds.
 */
package com.rentera.frame.base

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.rentera.frame.base.impl.BaseInterface
import com.rentera.frame.mgr.AppManager
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.RxLifecycle
import com.trello.rxlifecycle2.android.ActivityEvent
import com.trello.rxlifecycle2.android.RxLifecycleAndroid
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * InitSetting(), then the layout bound to the ViewBinding type argument, then InitView().
 */
abstract class BaseControllerActivity<T : ViewBinding> : AppCompatActivity(), LifecycleProvider<ActivityEvent>,
    BaseInterface {

    /**
     * BehaviorSubject replays the latest event to new subscribers, so a stream bound after
     * onCreate still sees the current state.
     */
    private val lifecycleSubject = BehaviorSubject.create<ActivityEvent>()

    lateinit var binding: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // CREATE is sent before any setup code that may bind streams to the lifecycle.
        lifecycleSubject.onNext(ActivityEvent.CREATE)
        AppManager.getAppManager().addActivity(this)
        // Runs before inflation, so window settings such as status bar flags are in place before
        // the content view is set.
        InitSetting()
        // Inflated with no parent, so the root's XML layout params are dropped; bindView finds the
        // binding class from this class's type argument and calls its static bind.
        binding = bindView(javaClass, layoutInflater.inflate(layoutId(), null))
        setContentView(binding.root)
        InitView()
    }

    open fun InitSetting() {}

    /**
     * Results of activities started on this activity go on to its pages.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        for (fragment in supportFragmentManager.fragments)
            if (fragment is BaseControllerFragment<*>) fragment.onActResult(requestCode, resultCode, data)
    }

    override fun onStart() {
        super.onStart()
        lifecycleSubject.onNext(ActivityEvent.START)
    }

    override fun onResume() {
        super.onResume()
        lifecycleSubject.onNext(ActivityEvent.RESUME)
    }

    override fun onPause() {
        // Pause, stop and destroy events go out before super, so bound streams end while the
        // activity is still in that state.
        lifecycleSubject.onNext(ActivityEvent.PAUSE)
        super.onPause()
    }

    override fun onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP)
        super.onStop()
    }

    override fun onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY)
        // Dropped from AppManager before super so its list no longer holds this activity once
        // destruction is under way.
        AppManager.getAppManager().removeActivity(this)
        super.onDestroy()
    }

    override fun lifecycle(): Observable<ActivityEvent> = lifecycleSubject.hide()

    override fun <E> bindUntilEvent(event: ActivityEvent): LifecycleTransformer<E> =
        RxLifecycle.bindUntilEvent(lifecycleSubject, event)

    /**
     * bindActivity ends each stream at the event matching the one it started in, e.g. subscribed
     * in onResume ends at onPause.
     */
    override fun <E> bindToLifecycle(): LifecycleTransformer<E> = RxLifecycleAndroid.bindActivity(lifecycleSubject)
}
