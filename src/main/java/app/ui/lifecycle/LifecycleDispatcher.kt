/*
 * Observes lifecycle events for one of two jobs, chosen by the constructor. With a MenuHostHelper
 * it removes the menu provider on ON_DESTROY. With a LifecycleController it pauses the dispatch
 * queue below minState and resumes it otherwise, or cancels the job and finishes once destroyed.
 * The pair is held as Any? and cast back in each branch.
 */
package app.ui.lifecycle

import androidx.core.view.MenuHostHelper
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleController
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job

class LifecycleDispatcher : LifecycleEventObserver {

  constructor(helper: MenuHostHelper, provider: MenuProvider) {
    this.receiver = helper
    this.provider = provider
  }

  /**
   * Holds either (MenuHostHelper, MenuProvider) or (LifecycleController, Job), always set together
   * by one constructor.
   */
  private var receiver: Any? = null
  private var provider: Any? = null

  constructor(controller: LifecycleController, job: Job) {
    this.receiver = controller
    this.provider = job
  }

  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    source.apply {
      // Any receiver that is not a MenuHostHelper is cast to LifecycleController.
      if (this@LifecycleDispatcher.receiver is MenuHostHelper) {
        with(this@LifecycleDispatcher.receiver as MenuHostHelper) {
          when (event) {
            Lifecycle.Event.ON_DESTROY -> {
              // All events other than ON_DESTROY are ignored in this mode.
              removeMenuProvider(this@LifecycleDispatcher.provider as MenuProvider)
            }
            else -> {}
          }
        }
      } else {
        with(this@LifecycleDispatcher.receiver as LifecycleController) {
          val job = this@LifecycleDispatcher.provider as Job
          when {
            // DESTROYED is checked first because it is the lowest state and would otherwise also
            // match the pause case below.
            source.lifecycle.currentState == Lifecycle.State.DESTROYED -> {
              job.cancel()
              finish()
            }
            // States are ordered, e.g. minState STARTED with current state CREATED pauses the
            // queue.
            source.lifecycle.currentState < this.minState -> {
              this.dispatchQueue.pause()
            }
            else -> {
              this.dispatchQueue.resume()
            }
          }
        }
      }
    }
  }
}
