/*
 * Game activity that configures the shared base activity and registers itself with native code. It
 * then sets up OpenFeint, the hidden game feed, TapJoy and billing. Native code can later show or
 * hide the feed through the two public methods.
 */
package com.zenbemex.exorcist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.billinghelper.BillingHelper;
import com.billinghelper.BillingService;
import com.openfeint.gamefeed.GameFeedView;
import com.rtsoft.shared.SharedActivity;

public class Main extends SharedActivity
{
	GameFeedView m_GameFeedView = null;
	
    @Override 
    protected void onCreate(Bundle savedInstanceState) 
    {
    	// These fields are assigned before super.onCreate, so they already hold this game's values
    	// when the base class setup runs.
    	BASE64_PUBLIC_KEY = "YOUR_BASE64_PUBLIC_KEY"; 
    	PackageName = "com.zenbemex.exorcist";
    	dllname = "Exorcist";
    	securityEnabled = false; // for real app - please turn on security
    	
    	super.onCreate(savedInstanceState);
    	nativeRegisterInstance();
    	
    	OpenFeintAdapter.Init(this /* here Context has to be real Activity */);
    	m_GameFeedView = GameFeedAdapter.AddGameFeedView(this /* here Activity */, true);
    	TapJoyAdapter.Init(this /* here Activity */);
    	startService(new Intent(this, BillingService.class));
    	BillingHelper.setActivityContext(this);
    } 
    
    public void ShowGameFeed()
    {
    	// View changes go through runOnUiThread, so this can be called from any thread. It relies
    	// on onCreate having already set m_GameFeedView.
    	runOnUiThread(new Runnable()
    	{
    	    public void run() 
    	    {
    	    	m_GameFeedView.setVisibility(View.VISIBLE);
    	    }
    	});
    }

    public void HideGameFeed()
    {
    	runOnUiThread(new Runnable()
    	{
    	    public void run()
    	    {
    	    	m_GameFeedView.setVisibility(View.GONE);
    	    }
    	});
    }
    
    public native void nativeRegisterInstance();
}
