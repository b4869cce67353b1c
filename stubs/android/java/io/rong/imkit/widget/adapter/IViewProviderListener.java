// Stand-in for the RongCloud IM SDK (IMKit).
package io.rong.imkit.widget.adapter;

/** The kit's row callbacks, handed to the message providers; this kit's rows report none. */
public interface IViewProviderListener<T> {
}
