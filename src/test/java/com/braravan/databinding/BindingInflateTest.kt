/*
 * Inflates every generated binding under the app's theme and records each binding whose view
 * fields come back null or whose inflation throws. The run does not stop at the first problem, so
 * one assertion lists them all. One test walks the data-binding mapper's layout table, and the
 * other scans the package's view-binding classes. A third test shows when a variable set on a
 * binding reaches its views: at once, on the next main-looper turn, or only once a lifecycle owner
 * has started.
 */
package com.braravan.databinding

import android.os.Looper
import android.util.SparseIntArray
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.viewbinding.ViewBinding
import com.braravan.DataBinderMapperImpl
import com.braravan.R
import com.braravan.model.LPContent
import java.io.File
import java.lang.reflect.Modifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Every layout the app mapper registers inflates through DataBindingUtil into the binding class
 * named for it, and every view-binding class inflates its own layout; either way with every view
 * field found.
 */
@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {
    /**
     * The theme wrapper lets theme attributes used in the layouts resolve during inflation.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)
    /**
     * The parent supplies layout params, but every inflate passes false, so no view is ever
     * attached to it.
     */
    private val parent = FrameLayout(context)
    private val failures = mutableListOf<String>()

    /**
     * Only public fields are examined, and static ones are skipped. A null View or nested
     * ViewBinding field means the generated code found no view for that id.
     */
    private fun check(name: String, inflate: () -> Any) {
        try {
            val binding = inflate()
            for (field in binding.javaClass.fields) {
                val isView = View::class.java.isAssignableFrom(field.type) || ViewBinding::class.java.isAssignableFrom(field.type)
                if (isView && !Modifier.isStatic(field.modifiers) && field.get(binding) == null) failures += "$name.${field.name} is null"
            }
        } catch (e: Throwable) {
            // Reflective calls wrap the real error in one with a cause, so the cause is reported
            // when present. Otherwise, as with an AssertionError, the error itself is reported.
            failures += "$name: ${e.cause ?: e}"
        }
    }

    @Test
    fun everyMappedLayoutInflatesIntoItsBindingWithAllViews() {
        // The mapper's private lookup table is keyed by layout resource id, which is read through
        // reflection.
        val lookup = DataBinderMapperImpl::class.java.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP")
            .apply { isAccessible = true }.get(null) as SparseIntArray
        assertTrue(lookup.size() > 0)
        for (i in 0 until lookup.size()) {
            val name = context.resources.getResourceEntryName(lookup.keyAt(i))
            // The class name is built from the layout name: lp_grid_items becomes LpGridItems,
            // then LpGridItemsBinding.
            val bindingClass = Class.forName(
                "com.braravan.databinding." + name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) } + "Binding")
            check(name) {
                DataBindingUtil.inflate<ViewDataBinding>(inflater, lookup.keyAt(i), parent, false).also {
                    // The assertion runs inside check, so a wrong class becomes one more recorded
                    // failure instead of ending the test.
                    assertTrue("${it.javaClass} is not a $bindingClass", bindingClass.isInstance(it))
                }
            }
        }
        assertEquals(emptyList<String>(), failures)
    }

    @Test
    fun everyViewBindingInflatesItsLayoutWithAllViews() {
        val loader = javaClass.classLoader!!
        // This lists the class files found in every class-path directory that holds the binding
        // package.
        val classes = loader.getResources("com/braravan/databinding").toList()
            .flatMap { File(it.toURI()).list()!!.filter { file -> file.endsWith(".class") } }
            .map { Class.forName("com.braravan.databinding." + it.removeSuffix(".class"), false, loader) }
            .filter { ViewBinding::class.java.isAssignableFrom(it) && !ViewDataBinding::class.java.isAssignableFrom(it) }
        assertTrue(classes.isNotEmpty())
        for (c in classes) {
            // The static three-argument inflate is invoked with a null receiver.
            val inflate = c.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            check(c.simpleName) { inflate.invoke(null, inflater, parent, false) }
        }
        assertEquals(emptyList<String>(), failures)
    }

    @Test
    fun aSetVariableIsBoundNowOnExecutePendingBindingsOrLaterOnTheMainThread() {
        val binding = DataBindingUtil.inflate<LpGridItemsBinding>(inflater, R.layout.lp_grid_items, parent, false)
        binding.item = LPContent(learningPathName = "Safety basics", rating = 4.5f)
        // executePendingBindings applies the item right away, so both texts show its values,
        // including the rating 4.5f as "4.5".
        binding.executePendingBindings()
        assertEquals("Safety basics", binding.txtLpName.text.toString())
        assertEquals("4.5", binding.listTxtRating.text.toString())

        binding.item = LPContent(learningPathName = "Fire drill")
        // Without executePendingBindings the rebind is only posted, so the old text stays until
        // the main looper runs.
        assertEquals("Safety basics", binding.txtLpName.text.toString())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Fire drill", binding.txtLpName.text.toString())

        // With a lifecycle owner that is not started, the rebind waits for its start.
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override fun getLifecycle(): Lifecycle = registry
        }
        owner.registry.currentState = Lifecycle.State.CREATED
        binding.lifecycleOwner = owner
        binding.item = LPContent(learningPathName = "First aid")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Fire drill", binding.txtLpName.text.toString())
        // Reaching STARTED runs the deferred rebind at once, with no looper idle in between.
        owner.registry.currentState = Lifecycle.State.STARTED
        assertEquals("First aid", binding.txtLpName.text.toString())
    }
}
