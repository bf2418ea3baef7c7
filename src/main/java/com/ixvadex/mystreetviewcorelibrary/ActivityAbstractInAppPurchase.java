/*
 * Minimal base activity for purchase screens. PurchaseWrapper holds one ProductDetails, and the
 * class also declares an empty PurchaseListener type and a setPurchaseListener hook with an empty
 * body.
 */
package com.ixvadex.mystreetviewcorelibrary;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.ProductDetails;

public class ActivityAbstractInAppPurchase extends AppCompatActivity {

	public interface PurchaseListener {
	}

	public class PurchaseWrapper{

		private ProductDetails purchase;

		public PurchaseWrapper(ProductDetails purchase){

			this.purchase = purchase;
		}

		public ProductDetails getPurchase(){

			return purchase;
		}
	}

	public void setPurchaseListener(PurchaseListener purchaseListener) {
	}
}
