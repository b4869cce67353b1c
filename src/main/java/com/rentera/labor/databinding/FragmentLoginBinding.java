/*
 * Inflates the fragment_login layout, or takes a view tree inflated elsewhere, and looks up its
 * seven required child views by id so callers can use them as typed final fields. Both inflate
 * overloads end in bind, and bind is the only code that calls the private constructor, so every
 * instance has a non-null view in each field. The root must be a LinearLayout, which getRoot
 * returns. A missing view fails the whole bind with a NullPointerException instead of leaving a
 * field null.
 */
package com.rentera.labor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentera.base.widget.TextViewBottomLine;
import com.rentera.labor.R;

public final class FragmentLoginBinding implements ViewBinding {
    /**
     * Private and read only through getRoot; its LinearLayout type comes from the cast in bind and
     * is not checked earlier.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buttonSubmit;

    @NonNull
    public final CheckBox cbAgrement;

    @NonNull
    public final EditText editMobile;

    @NonNull
    public final EditText editPassword;

    @NonNull
    public final TextView textForgetPwd;

    @NonNull
    public final TextViewBottomLine textPrivacyPolicy;

    @NonNull
    public final TextViewBottomLine textUserAgreement;

    /**
     * Private, so bind is the only way to get an instance; its arguments come in the same order
     * bind finds the views.
     */
    private FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull Button buttonSubmit,
                                 @NonNull CheckBox cbAgrement, @NonNull EditText editMobile,
                                 @NonNull EditText editPassword, @NonNull TextView textForgetPwd,
                                 @NonNull TextViewBottomLine textPrivacyPolicy,
                                 @NonNull TextViewBottomLine textUserAgreement) {
        this.rootView = rootView;
        this.buttonSubmit = buttonSubmit;
        this.cbAgrement = cbAgrement;
        this.editMobile = editMobile;
        this.editPassword = editPassword;
        this.textForgetPwd = textForgetPwd;
        this.textPrivacyPolicy = textPrivacyPolicy;
        this.textUserAgreement = textUserAgreement;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container and is attached
        // nowhere; the caller must place getRoot() in a view tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag given to LayoutInflater is always false so the call returns the layout's
        // own root, not the parent; a non-null parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true; otherwise this call throws
            // a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        missingId: {
            // Example: if buttonSubmit, cbAgrement and editMobile are found but editPassword is
            // not, the block exits with id equal to R.id.editPassword and the last three lookups
            // never run.
            id = R.id.buttonSubmit;
            Button buttonSubmit = rootView.findViewById(id);
            if (buttonSubmit == null) {
                break missingId;
            }

            id = R.id.cbAgrement;
            CheckBox cbAgrement = rootView.findViewById(id);
            if (cbAgrement == null) {
                break missingId;
            }

            id = R.id.editMobile;
            EditText editMobile = rootView.findViewById(id);
            if (editMobile == null) {
                break missingId;
            }

            id = R.id.editPassword;
            EditText editPassword = rootView.findViewById(id);
            if (editPassword == null) {
                break missingId;
            }

            id = R.id.textForgetPwd;
            TextView textForgetPwd = rootView.findViewById(id);
            if (textForgetPwd == null) {
                break missingId;
            }

            id = R.id.textPrivacyPolicy;
            TextViewBottomLine textPrivacyPolicy = rootView.findViewById(id);
            if (textPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.textUserAgreement;
            TextViewBottomLine textUserAgreement = rootView.findViewById(id);
            if (textUserAgreement == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed; the cast throws ClassCastException
            // when rootView is not a LinearLayout.
            return new FragmentLoginBinding((LinearLayout) rootView, buttonSubmit, cbAgrement,
                    editMobile, editPassword, textForgetPwd, textPrivacyPolicy, textUserAgreement);
        }
        // The name has the "package:type/entry" form, e.g. "com.rentera.labor:id/cbAgrement".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
