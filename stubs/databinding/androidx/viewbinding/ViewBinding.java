// Stands in for androidx.viewbinding.ViewBinding (the viewbinding library), which no registry serves.
package androidx.viewbinding; public interface ViewBinding { android.view.View getRoot(); }
