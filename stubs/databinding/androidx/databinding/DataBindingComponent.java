package androidx.databinding;

/**
 * Stands in for the DataBindingComponent interface the data-binding compiler generates. It
 * declares one getter per binding adapter that lives in an instance; this app's layouts use only
 * static adapters, so it declares none.
 */
public interface DataBindingComponent {
}
