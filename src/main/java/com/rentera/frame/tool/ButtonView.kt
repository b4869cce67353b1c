/*
 * Turns a view's selected state on only when the watched inputs are complete. Two separate modes
 * exist: showButton watches checkboxes and text views, requiring every box checked and every text
 * non-blank, while showButtonEdit watches up to four edit fields against length rules. Each change
 * recomputes the whole state from scratch, sets it on selector_view, then reports it to viewClick
 * if one is set. Neither setup computes the state right away, so selector_view keeps its prior
 * state until the first edit or toggle.
 */
package com.rentera.frame.tool

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.rentera.frame.utils.StringUtils

class ButtonView(view: View) {
    /**
     * The view whose selected state shows whether input is complete; set once in init.
     */
    private val selector_view: View
    var viewClick: ViewClick? = null
    /**
     * Views judged by showButtonView; rebuilt on each showButton call.
     */
    private val list: ArrayList<View>
    private var edit_phone: EditText? = null
    private var edit_password: EditText? = null
    private var edit_password_once: EditText? = null
    private var edit_code: EditText? = null
    /**
     * Any checkbox toggle re-runs the showButton check.
     */
    var onCheckedChangeListener: CompoundButton.OnCheckedChangeListener =
        object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                showButtonView()
            }
        }
    /**
     * Attached only by showButton, so these views are judged by the non-blank rule.
     */
    var textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable) {
            showButtonView()
        }
    }

    /**
     * Attached only by showButtonEdit, so those fields are judged by the length rules instead.
     */
    var textWatcher1: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable) {
            showButtonView1()
        }
    }

    init {
        this.selector_view = view
        this.list = java.util.ArrayList()
    }

    /**
     * Null views and views that are neither CheckBox nor TextView are skipped; EditText is a
     * TextView subclass, so the last two branches give it the same watcher.
     */
    fun showButton(vararg views: View?) {
        this.list.clear()
        for (view in views) {
            if (view != null) {
                if (view is CheckBox) {
                    view.setOnCheckedChangeListener(this.onCheckedChangeListener)
                    this.list.add(view)
                } else if (view is EditText) {
                    view.addTextChangedListener(this.textWatcher)
                    this.list.add(view)
                } else if (view is TextView) {
                    view.addTextChangedListener(this.textWatcher)
                    this.list.add(view)
                }
            }
        }
    }

    /**
     * Every listed view must pass, and the first failure stops the loop; an empty list leaves
     * isShow true, so the view becomes selected.
     */
    private fun showButtonView() {
        var isShow = true

        for (index in 0..list.size - 1) {
            val view = list[index]
            // CheckBox is itself a TextView, so this branch must come first or a checkbox would be
            // judged by its label text.
            if (view is CheckBox) {
                if (!view.isChecked) {
                    isShow = false
                    break
                }
            } else if (view is TextView) {
                // Trimming every char up to ' ' drops spaces and control characters, so text of
                // only spaces counts as empty.
                val str = view.getText().toString().trim { it <= ' ' }
                if (StringUtils.isEmpty(str)) {
                    isShow = false
                    break
                }
            }
        }

        selector_view.setSelected(isShow);
        if (this.viewClick != null) {
            this.viewClick!!.onViewClick(isShow)
        }

    }

    /**
     * Any field may be null to skip its rule; the references are kept so showButtonView1 can
     * reread them on each change.
     */
    fun showButtonEdit(edit_phone: EditText?, edit_password: EditText?,
                       edit_password_once: EditText?, edit_code: EditText?) {
        this.edit_phone = edit_phone
        this.edit_password = edit_password
        this.edit_password_once = edit_password_once
        this.edit_code = edit_code
        if (edit_phone != null) {
            edit_phone.addTextChangedListener(this.textWatcher1);
        }
        if (edit_password != null) {
            edit_password.addTextChangedListener(this.textWatcher1);
        }
        if (edit_password_once != null) {
            edit_password_once.addTextChangedListener(this.textWatcher1);
        }
        if (edit_code != null) {
            edit_code.addTextChangedListener(this.textWatcher1);
        }
    }


    /**
     * All present fields are checked with no early exit: phone exactly 11 chars, both passwords at
     * least 6, code exactly 6. E.g. an 11-digit phone with password "abc12" (5 chars) gives false.
     * Lengths are untrimmed, and the two passwords are not compared with each other.
     */
    private fun showButtonView1() {
        var isShow = true
        if (edit_phone != null) {
            val str = edit_phone!!.getText().toString()
            if (StringUtils.isEmpty(str) || str.length != 11) {
                isShow = false
            }
        }
        if (edit_password != null) {
            val str = edit_password!!.getText().toString()
            if (StringUtils.isEmpty(str) || str.length < 6) {
                isShow = false
            }
        }
        if (edit_password_once != null) {
            val str = edit_password_once!!.getText().toString()
            if (StringUtils.isEmpty(str) || str.length < 6) {
                isShow = false
            }
        }
        if (edit_code != null) {
            val str = edit_code!!.getText().toString()
            if (StringUtils.isEmpty(str) || str.length != 6) {
                isShow = false
            }
        }
        selector_view.setSelected(isShow);
        if (this.viewClick != null) {
            this.viewClick!!.onViewClick(isShow)
        }
    }

    /**
     * Receives the computed state after every recompute, whether or not it changed.
     */
    interface ViewClick {
        fun onViewClick(result: Boolean)
    }
}
