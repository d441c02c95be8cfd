package com.briveren.egov.vnptid.sdk;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the SDK's own screens.
 */
public class VnptidBaseActivity extends AppCompatActivity {
}
