package com.ixvadex.mystreetviewcorelibrary;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityAbstractInAppPurchase extends AppCompatActivity {

	public interface PurchaseListener {
	}

	public class PurchaseWrapper{

		private com.android.billingclient.api.f_2 purchase;

		public PurchaseWrapper(com.android.billingclient.api.f_2 purchase){

			this.purchase = purchase;
		}

		public com.android.billingclient.api.f_2 getPurchase(){

			return purchase;
		}
	}

	public void setPurchaseListener(PurchaseListener purchaseListener) {
	}
}
