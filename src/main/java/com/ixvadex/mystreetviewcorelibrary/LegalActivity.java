/*
 * Shows the legalactivity layout and fills its text view with a fixed short string.
 */
package com.ixvadex.mystreetviewcorelibrary;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class LegalActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    
        setContentView(R.layout.legalactivity);
        TextView licenseText=(TextView)findViewById(R.id.textView);
        
        
        licenseText.setText("No need here");
        
        
    }

}
