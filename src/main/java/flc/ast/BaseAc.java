/*
 * Gives activities a shared start-up order. The subclass names a layout, and the base inflates it,
 * builds the matching binding by reflection from the class's type argument and shows it. It then
 * runs initView and then initData, so mContext and mDataBinding are ready before either hook runs.
 * One progress dialog is created on first use and reused.
 */
package flc.ast;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.lang.reflect.ParameterizedType;

/**
 * Activity base: shows the layout of onCreate() through its binding DB (the generated
 * "<binding>Impl"), then runs initView and initData. View clicks go to onClickCallback, list item
 * and child clicks to onItemClickCallback.
 */
public abstract class BaseAc<DB extends ViewDataBinding> extends FragmentActivity
        implements View.OnClickListener, OnItemClickListener, OnItemChildClickListener {

    protected DB mDataBinding;
    protected Context mContext;
    private ProgressDialog mDialog;

    protected abstract int onCreate();

    protected abstract void initView();

    protected abstract void initData();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        View root = getLayoutInflater().inflate(onCreate(), null);
        try {
            // Reads DB from the direct superclass's type argument, so a subclass must extend
            // BaseAc with a concrete binding type; a raw BaseAc makes the ParameterizedType cast
            // fail.
            Class<?> type = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            // The Impl class needs a public (DataBindingComponent, View) constructor; null is
            // passed as the component.
            mDataBinding = (DB) Class.forName(type.getName() + "Impl")
                    .getConstructor(DataBindingComponent.class, View.class).newInstance(null, root);
        } catch (ReflectiveOperationException e) {
            // Any lookup or construction failure stops onCreate with an IllegalStateException
            // instead of leaving mDataBinding null.
            throw new IllegalStateException(e);
        }
        setContentView(root);
        initView();
        initData();
    }

    protected void onClickCallback(View view) {
    }

    protected void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    @Override
    public void onClick(View view) {
        onClickCallback(view);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Child clicks reach the same callback as item clicks, so a subclass tells them apart only
        // by the view it gets.
        onItemClickCallback(adapter, view, position);
    }

    protected void showDialog(String msg) {
        // Created once and kept non-cancelable; later calls only change the message and show it
        // again.
        if (mDialog == null) {
            mDialog = new ProgressDialog(this);
            mDialog.setCancelable(false);
        }
        mDialog.setMessage(msg);
        mDialog.show();
    }

    protected void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    protected void startActivity(Class<? extends android.app.Activity> cls) {
        startActivity(new Intent(this, cls));
    }
}
