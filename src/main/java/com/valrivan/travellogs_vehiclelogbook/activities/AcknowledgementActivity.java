package com.valrivan.travellogs_vehiclelogbook.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.valrivan.travellogs_vehiclelogbook.R;

/**
 * Names the libraries the app uses and their licences.
 */
public class AcknowledgementActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acknowledgement);
        Toolbar myToolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(myToolbar);
        setTitle("Acknowledgements");
    }
}
