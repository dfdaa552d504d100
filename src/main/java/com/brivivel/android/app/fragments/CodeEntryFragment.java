/*
 * Base for screens where a single code is entered. A subclass sets the texts in its own
 * onViewCreated and decides in submitCode what the code means.
 */
package com.brivivel.android.app.fragments;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.app2014apailstateconference.R;

import javax.inject.Inject;

/**
 * A code typed (or scanned) into one field: a message, the field and a submit button, which hands
 * the trimmed code to {@link #submitCode(String)}.
 */
public abstract class CodeEntryFragment extends BaseAppFragment {

    @Inject
    ReactiveDataFacade dataFacade;

    @BindView(R.id.message)
    TextView mMessage;
    @BindView(R.id.code)
    EditText mCode;
    @BindView(R.id.submit)
    Button mSubmit;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_code_entry;
    }

    @OnClick(R.id.submit)
    void onSubmitClick() {
        // Leading and trailing spaces are dropped, so " B12 " arrives as "B12". An empty field
        // arrives as an empty string, which submitCode must handle.
        submitCode(mCode.getText().toString().trim());
    }

    abstract void submitCode(String code);
}
