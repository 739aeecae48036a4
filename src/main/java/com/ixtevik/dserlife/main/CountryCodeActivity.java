/*
 * Supplies only a layout resource to BaseActivity and adds no state or behavior of its own.
 */
package com.ixtevik.dserlife.main;

import com.ixtevik.dserlife.R;
import com.ixtevik.dserlife.base.BaseActivity;

/**
 * @Desc 国家区号
 */

public class CountryCodeActivity extends BaseActivity {


    @Override
    protected int getLayoutID() {
        return R.layout.activity_country_code;
    }

}
