/*
 * Implements View.OnAttachStateChangeListener with empty callbacks, so registering it changes
 * nothing on attach or detach; the view it was made for stays reachable through a public property.
 */
package request

import android.view.View

/**
 * The image request state of one view, kept in the view's tag by requestManagerOf and told when
 * the view is attached to or detached from its window; no request is made here, so both are
 * left alone.
 */
class RequestManager(val view: View) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {}
}
