/*
 * Binds HomeActivity's fragmentActive as a mutable property reference on one activity instance, so
 * reads and writes go straight to that field.
 */
package com.braravan.views.activity

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class HomeCatalogSelectedFragmentProperty(activity: HomeActivity) :
    MutablePropertyReference0Impl(
        activity, HomeActivity::class.java, "fragmentActive", "getFragmentActive()Landroidx/fragment/app/Fragment;", 0
    ) {

    /**
     * Returns the field untyped; callers must cast it back to Fragment themselves.
     */
    override fun get(): Any? {
        return (receiver as HomeActivity).fragmentActive
    }

    /**
     * fragmentActive is a non-null lateinit: null throws NullPointerException, a non-Fragment
     * value ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as HomeActivity).fragmentActive = value as Fragment
    }
}
