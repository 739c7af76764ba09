package com.obravia.libappglobal.base.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A screen that sets its layout T() as its content and then binds it in U().
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    public abstract int T();

    public abstract void U();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(T());
        U();
    }

    /**
     * Finds the view, makes the listener take its clicks and returns it.
     */
    public View S(int id, View.OnClickListener listener) {
        View view = findViewById(id);
        view.setOnClickListener(listener);
        return view;
    }

    @Override
    public void onClick(View v) {
    }
}
