/*
 * Runs the main map screen: a map with one marker for the current place, an autocomplete search
 * box, a list of search results with thumbnails, and menus for bookmarks, settings, Street View
 * and location. onCreate picks the current StreetPojo and initUi wires every view, while
 * MapFragmentHolder delivers the map later through onMapReady; until then mapController is null
 * and moveMapTo does nothing. Searches, suggestion clicks, map taps and location fixes all end in
 * showPojo, which moves the camera and marker. Search results with more than one entry go to
 * onResultReceived, which queues points for FetchImageTask; that task fills thumbnailCache in the
 * background and EfficientAdapter reads it to draw rows.
 */
package com.ixvadex.mystreetviewcorelibrary;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationListener;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.ContextMenu;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.ixvadex.geocoderlibrary.pojo.GeoCoderPoint;
import com.ixvadex.pojo.StreetPojo;
import com.ixvadex.pojo.StreetPojoList;

import de.keyboardsurfer.android.widget.crouton.Configuration;
import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import places.PlaceAutoCompleteAdapter;
import places.PlaceSearchTask;

import util.AppLog;
import util.AppUtils;

import actionmenu.ActionMenu;

import com.github.amlcurran.showcaseview.ShowcaseView;

import com.github.amlcurran.showcaseview.targets.ViewTarget;

import maps.wrapper.CameraPositionWrapper;
import maps.wrapper.CameraUpdateFactory;
import maps.wrapper.LastLocationProvider;
import maps.wrapper.LatLngWrapper;
import maps.wrapper.LocationCallback;
import maps.wrapper.LocationProviders;
import maps.wrapper.MapController;
import maps.wrapper.MapFragmentHolder;
import maps.wrapper.MarkerInfoAdapter;
import maps.wrapper.MarkerOptionsBuilder;
import maps.wrapper.MarkerWrapper;
import maps.wrapper.MapLoadedCallback;
import maps.wrapper.MarkerIconFactory;

import pub.devrel.easypermissions.EasyPermissions;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.core.StreetPojoCache;

public class MainActivity extends MapsAbstractActivity implements LocationListener, MapLoadedCallback,
		EasyPermissions.PermissionCallbacks {

	/**
	 * Text shown by the info window adapter when a marker has no title or snippet to render.
	 */
	static String emptyString = "";

	/**
	 * Set from the display metrics in initUi; starts at 1 until then.
	 */
	private static float screenDensity = 1f;

	int maxListSize = 50;

	LatLngWrapper centerPoint = null;

	Bitmap pendingBitmap = null;

	LinearLayout progressBarLayout = null;

	ArrayList<HashMap<String, String>> thumbnailRows = new ArrayList<HashMap<String, String>>();

	/**
	 * Maps GeoCoderPoint.hashCode() (boxed as an Integer) to a downloaded thumbnail Bitmap.
	 * FetchImageTask writes it from a background thread while EfficientAdapter and the context
	 * menu read it on the UI thread, which the concurrent map allows.
	 */
	ConcurrentHashMap thumbnailCache = new ConcurrentHashMap();

	AutoCompleteTextView searchField = null;

	int pageIndex = 0;

	boolean restored = false;

	Bitmap blankThumbnail = null;

	private static boolean createdBefore;

	boolean overlayShown = false;

	View toastView = null;

	/**
	 * Static, so one dialog instance is created by getProgressDialog and then reused by every
	 * later instance of this activity.
	 */
	public static ProgressDialog progressDialog;

	/**
	 * Static flag set true in onResume and false in onPause. FetchImageTask checks it before each
	 * point and stops downloading once it turns false, leaving the rest of pendingPoints queued.
	 */
	public static boolean resumed;

	/**
	 * True while FetchImageTask.doInBackground runs, cleared in onPostExecute.
	 */
	boolean fetchingThumbnails = false;

	/**
	 * Points waiting for a thumbnail download. onResultReceived appends every point of each new
	 * result list, and FetchImageTask polls them in order, so points from a new search wait behind
	 * any not yet fetched.
	 */
	ConcurrentLinkedQueue<GeoCoderPoint> pendingPoints = new ConcurrentLinkedQueue<GeoCoderPoint>();

	TextView noResultText;

	LinearLayout warningLayout;

	ImageButton clearWarningButton;

	/**
	 * While true, setControlsShown(true) leaves the controls visible; resetHandlerBusy clears it.
	 */
	private boolean handlerBusy = false;

	/**
	 * Row chosen from the result list's context menu; onPrepareDialog reads it to fill the details
	 * dialog, so it must be set before dialog 1024 is shown.
	 */
	GeoCoderPoint selectedPoint;

	RelativeLayout godFatherLayout;

	RelativeLayout streetViewContainer;

	RelativeLayout listContainer;

	LinearLayout bottomContainer;

	LinearLayout streetViewAndMapLayout;

	LinearLayout webViewButtons;

	RelativeLayout titleContainer;

	/**
	 * Null until onMapReady runs; moveMapTo skips its work while it is null.
	 */
	MapController mapController;

	boolean usingSavedPojo;

	ShowcaseView tutorialShowcase;

	Button placePickerButton;

	ProgressBar progressBarMap;

	/**
	 * The place the map is centred on and that the full-screen and bookmark actions use. It is set
	 * from the helper, the launching intent, saved state, an activity result, a map tap, a search
	 * hit or a location fix.
	 */
	StreetPojo currentPojo;

	/**
	 * Created once in onMapReady and moved by moveMapTo; moveMapTo dereferences it only after
	 * mapController is set, which happens in the same method.
	 */
	MarkerWrapper marker;

	ListView addressListView;

	MainActivityHelper pojoHelper;

	public EfficientAdapter listAdapter;

	private int retryCount;

	/**
	 * Backing list for EfficientAdapter and for list clicks and context menu positions; replaced
	 * by onResultReceived and restored from saved state.
	 */
	ArrayList<GeoCoderPoint> addressList;

	private LastLocationProvider locationClient;

	private LinearLayout searchRow;

	/**
	 * Opened lazily by getPreferences.
	 */
	private SharedPreferences preferences;

	/**
	 * Loaded in onResume from "isWarningDisabledBlankThumb"; while true, onResultReceived keeps
	 * the blank-thumbnail warning hidden.
	 */
	private boolean warningDismissed;

	/**
	 * Used by the my-location button when it asks for location permission; the grant comes back
	 * through onRequestPermissionsResult.
	 */
	int locationPermissionRequestCode = 259;

	int secondRequestCode = 260;

	/**
	 * Index of the tutorial page to show on the next showcase click, from 0 to 3.
	 */
	int tutorialStep = 0;

	// Releases the busy flag that blocks hiding the controls
	private Runnable resetHandlerBusy = new Runnable() {
		@Override
		public void run() {
			AppLog.log("StreetPanoramaView", "Handlers Calls");
			handlerBusy = false;
		}
	};

	StreetPojo pendingPojo = null;

	/**
	 * Registered through setOnLoadedListener in onMapReady and again in moveMapTo, so each camera
	 * move ends with the map progress bar hidden again.
	 */
	@Override
	public void onMapLoaded() {
		AppLog.log("StreetPanoramaView", "onMapLoaded googleMapNative");
		onMapReadyForNativeAndWeb();
	}

	/**
	 * Shows or hides the controls only when their state differs from the argument as compared with
	 * isControlsHidden(). With the controls hidden, passing false animates the buttons and bottom
	 * bar back in; with them visible, passing true hides the keyboard and animates them out unless
	 * handlerBusy is set. The other two combinations do nothing. For example, onBackPressed passes
	 * false only while isControlsHidden() is true, which restores them.
	 */
	protected void setControlsShown(boolean shown) {

		if (isControlsHidden() != shown) {

			MainActivityAnimation mainActivityAnimation = new MainActivityAnimation();

			if (!shown) {
				mainActivityAnimation.showButtons(webViewButtons);
				mainActivityAnimation.showBottomContainer(this, bottomContainer);
			} else {
				if (!handlerBusy) {
					hideKeyboard();

					// Without the pro unlock the title bar is animated out along with the other
					// controls.
					if (!AppConstants.isProUnlocked(this)) {
						mainActivityAnimation.hideTitle(titleContainer);
					}
					mainActivityAnimation.hideButtons(webViewButtons);
					mainActivityAnimation.hideBottomContainer(bottomContainer);
				}
			}
		}
	}

	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {
		AppLog.log("StreetPanoramaView", "Permission onPermissionsDenied");
	}

	/**
	 * Needs searchField, which setupSearch assigns during initUi, so this must not run before
	 * initUi.
	 */
	public void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
	}

	/**
	 * Fine or coarse location counts as granted here, so either grant lets the last known location
	 * be fetched.
	 */
	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {
		AppLog.log("StreetPanoramaView", "Permission onPermissionsGranted");
		if (hasLocationPermission()) {
			requestCurrentLocation();
		}
	}

	/**
	 * Receives the map once MapFragmentHolder has created it. It stores the controller, sets the
	 * UI options and the info window adapter, creates the single marker, wires the tap listeners,
	 * shows currentPojo, and pads the map away from the system bars after the first layout pass.
	 */
	@Override
	public void onMapReady(MapController googleMap) {
		AppLog.log("StreetPanoramaView", "initNativeMaps  onMapReady");
		this.mapController = googleMap;

		googleMap.getMap().getUiSettings().setMapToolbarEnabled(false);
		this.mapController.getMap().getUiSettings().setZoomControlsEnabled(false);
		this.mapController.getMap().getUiSettings().setCompassEnabled(true);

		mapController.setInfoWindowAdapter(new CustomInfoWindowAdapter());

		mapController.setOnLoadedListener(this);

		{
			// Fixed fallback coordinates used only when no current pojo exists.
			double centerX = 48.860176;
			double centerY = 2.291589;

			if (currentPojo != null) {
				centerX = currentPojo.getLat();
				centerY = currentPojo.getLng();
			}

			LatLng latLng = new LatLngWrapper(centerX, centerY).toLatLng();
			MarkerOptionsBuilder markerOptions = new MarkerOptionsBuilder();

			// CustomInfoWindowAdapter draws getSnippet() in its title view and getTitle() in its
			// snippet view, so "Street View" appears as the blue heading and the arrow text as the
			// red line.
			markerOptions.setPosition(latLng).setSnippet("Street View").setTitle("        -->")
					.setIcon(MarkerIconFactory.fromResource(R.drawable.logo_marker_96));

			marker = new MarkerWrapper(this.mapController.getMap().addMarker(markerOptions.getOptions()));
		}

		// Tapping the info window opens Street View at the marker's position, with no place name.
		this.mapController.getMap().setOnInfoWindowClickListener(marker -> {
			MarkerWrapper markerWrapper = new MarkerWrapper(marker);
			showPlaceAt(markerWrapper.getPosition(), null);
		});

		// A tap on the map becomes a new current pojo holding only coordinates, and showPojo moves
		// the camera and marker there.
		this.mapController.getMap().setOnMapClickListener(point -> {
			StreetPojo pojo = new StreetPojo();
			pojo.setLat(point.latitude);
			pojo.setLng(point.longitude);

			currentPojo = pojo;
			showPojo(pojo);
		});

		// Covers the case where onCreate loaded a pojo before the map existed; moveMapTo skipped
		// it then because mapController was still null.
		showPojo(currentPojo);

		// The layout listener finds how much of the real display lies outside this layout, on each
		// side, and uses that as padding.
		LinearLayout systemFitLayout = (LinearLayout) findViewById(R.id.LinearLayoutSystemFit);
		RelativeLayout upperControlBar = (RelativeLayout) findViewById(R.id.relativeLayoutForUpperControlBar);
		systemFitLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			@Override
			public void onGlobalLayout() {

				// Removing the listener first makes the block run once, on the first layout pass,
				// instead of on every later layout.
				systemFitLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				int[] location = new int[2];
				systemFitLayout.getLocationInWindow(location);

				Rect rectf = new Rect();
				systemFitLayout.getGlobalVisibleRect(rectf);

				AppLog.log("WIDTH        :", String.valueOf(rectf.width()));
				AppLog.log("HEIGHT       :", String.valueOf(rectf.height()));
				AppLog.log("left         :", String.valueOf(rectf.left));
				AppLog.log("right        :", String.valueOf(rectf.right));
				AppLog.log("top          :", String.valueOf(rectf.top));
				AppLog.log("bottom       :", String.valueOf(rectf.bottom));

				DisplayMetrics metrics = new DisplayMetrics();
				WindowManager windowManager = (WindowManager) getApplication().getSystemService(Context.WINDOW_SERVICE);

				Display display = windowManager.getDefaultDisplay();
				display.getRealSize(new Point());
				display.getRealMetrics(metrics);

				int heightPixels = metrics.heightPixels;
				int widthPixels = metrics.widthPixels;

				AppLog.log("heightPixels       :", "" + heightPixels);
				AppLog.log("widthPixels       :", "" + widthPixels);

				// Each inset is the gap between the visible rectangle and the full display. For
				// example, on a 1080x2340 display with the rectangle at left 0, top 80, right 1080
				// and bottom 2214, the padding is left 0, top 80, right 0 and bottom 126.
				int hm = heightPixels - rectf.bottom;
				int h = rectf.top;

				int wm = widthPixels - rectf.right;
				int w = rectf.left;

				// Pad the map and the upper bar away from the system bars
				mapController.getMap().setPadding(w, h, wm, hm);
				upperControlBar.setPadding(w, h, wm, hm);
			}
		});

	}

	/**
	 * Called with the newest published version number; downloads the pojo list only when
	 * needsDataRefresh says the cached copy is out of date.
	 */
	@Override
	public void onVersionFetched(long lastversion) {
		if (needsDataRefresh(lastversion)) {
			downloadStreetPojoList();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		AppLog.logLifecycle("StreetPanoramaView", "onCreate");
		super.onCreate(savedInstanceState);
		// Starts with the helper's pojo, which an intent extra then replaces. A bundle without the
		// key, or any exception such as having no extras at all, keeps the helper's pojo.
		currentPojo = (pojoHelper = new MainActivityHelper()).getStreetPojoOrDefault(this, 1);
		try {
			Intent intent = getIntent();
			StreetPojo selectedPojo = (StreetPojo) intent.getExtras().getSerializable("selectedStreetPojo");
			if (selectedPojo != null) currentPojo = selectedPojo;
		} catch (Exception e) {
		}
		// currentPojo must be chosen before initUi, which tries to move the map to it.
		initUi();
	}

	/**
	 * Builds the screen in an order the code depends on. The window feature has to be requested
	 * before setContentView adds content. findViews must run before anything that touches its
	 * fields, and progressBarLayout must be found before hideProgressBar. setupPlacePicker must
	 * run before setTopBarVisibility, which hides placePickerButton, and setupAddressList must run
	 * before setupWarningBanner's click handler can reach warningLayout.
	 */
	public void initUi() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.mainactivity);

		findViews();
		// Map creation finishes later, in onMapReady.
		initMapFragment();
		hideMapProgressBar();

		if (currentPojo != null) {
			// Does nothing while mapController is still null. onMapReady shows currentPojo itself
			// once the map exists.
			moveMapTo(currentPojo);
		}

		setupSearch();
		screenDensity = getResources().getDisplayMetrics().density;

		noResultText = (TextView) findViewById(R.id.textViewNoResult);
		noResultText.setVisibility(View.GONE);

		setupAddressList();

		if (toastView == null) {
			toastView = LayoutInflater.from(this).inflate(R.layout.toastpicture, null);
		}

		progressBarLayout = (LinearLayout) findViewById(R.id.linearLayoutForProgressBar);

		hideProgressBar();

		/*
		 * Location Button
		 */

		setupMyLocationButton();

		/*
		 * Menu button on WebView
		 */

		setupWebViewMenu();

		/*
		 * warningLayout
		 */

		setupWarningBanner();

		/*
		 * FullSCreen
		 */

		setupFullScreenButton();

		/*
		 * Shuffle
		 */

		setupShuffleButton();

		/* Hide game Mode */
		hideGameModeButton();

		setupPlacePicker();

		/* Initialize Menu Button */
		setupMenuButton();

		// Starts with the map area shown and the result list hidden.
		setListVisible(false);

		/* Control Bars */
		setTopBarVisibility(View.VISIBLE);
		// hideTitleBar itself hides the title only when the pro unlock is present.
		if (!AppConstants.isBuyProPurchased(getApplicationContext())) {
			hideTitleBar();
		}

		getPreferences().getBoolean("isShowCaseTutorialShown", false);
	}

	public void hideTitleBar() {
		if (AppConstants.isProUnlocked(this)) {
			titleContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * Only RESULT_OK results are handled. Request 1 comes from the saved-locations gallery started
	 * in showOverflowMenu and carries a "selectedStreetPojo" extra, which is opened in Street
	 * View; request 2 only hides the progress bar.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		AppLog.log("StreetPanoramaView", "onActivityResult");

		if (resultCode == RESULT_OK) {
			Bundle bundle = data.getExtras();

			switch (requestCode) {
			case 1:
				currentPojo = (StreetPojo) data.getExtras().getSerializable("selectedStreetPojo");
				AppLog.log("StreetPanoramaView", "selectedStreetPojo selectedStreetPojo=" + currentPojo);
				if (currentPojo != null) {
					usingSavedPojo = false;
					launchStreetView(currentPojo);
				}
				break;
			case 2:
				hideProgressBar();
				break;
			}
		}
	}

	/**
	 * While the controls are hidden, the first back press brings them back instead of leaving the
	 * activity.
	 */
	@Override
	public void onBackPressed() {
		if (isControlsHidden()) {
			setControlsShown(false);
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Item ids match the entries added in onCreateContextMenu: 1 View, 2 Details, 3 Bookmark. The
	 * chosen row is stored in selectedPoint before the switch so that onPrepareDialog can read it
	 * for dialog 1024.
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		selectedPoint = addressList.get(info.position);
		AppLog.log("StreetPanoramaView", "onContextItemSelected  selectedGeoCoderPoint_context=" + selectedPoint.getLatitude());

		int itemId = item.getItemId();
		switch (itemId) {
		case 1:
			AppLog.log("StreetPanoramaView", "FullScreen pressed");
			// Only the coordinates are copied, with an empty name.
			GeoCoderPoint point = new GeoCoderPoint(selectedPoint.getLatitude(), selectedPoint.getLongitude());
			point.setLocationName("");
			openStreetView(point);
			break;
		case 2:
			// Dialog 1024 is built by createDetailsDialog and its text is filled in by
			// onPrepareDialog.
			showDialog(1024);
			break;
		case 3:
			Bitmap bm = (Bitmap) thumbnailCache.get(selectedPoint.hashCode());
			bookmarkPoint(selectedPoint);
			break;
		default:
			return super.onContextItemSelected(item);
		}
		return true;
	}

	/**
	 * Builds the overflow menu from parallel arrays of icon ids and labels. A package name
	 * containing "BOSV" gets four entries; any other package also gets the buy-pro entry as a
	 * fifth.
	 */
	private void showOverflowMenu(View anchor) {
		int[] actions;
		String[] descriptions;
		if (getApplicationContext().getPackageName().contains("BOSV")) {
			actions = new int[] { R.drawable.ic_like_app, R.drawable.ic_dont_like_app, R.drawable.ic_menu_bookmark,
					R.drawable.ic_menu_other };
			descriptions = new String[] { getString(R.string.menu_ilike), getString(R.string.menu_idontlike),
					getString(R.string.menu_saved_locations), getString(R.string.menu_others) };
		} else {
			actions = new int[] { R.drawable.ic_like_app, R.drawable.ic_dont_like_app, R.drawable.ic_menu_bookmark,
					R.drawable.ic_menu_other, R.drawable.ic_menu_block_ads };
			descriptions = new String[] { getString(R.string.menu_ilike), getString(R.string.menu_idontlike),
					getString(R.string.menu_saved_locations), getString(R.string.menu_others),
					getString(R.string.buy_pro_title) };
		}

		ActionMenu actionMenu = new ActionMenu();
		actionMenu.show(this, anchor, actions, descriptions);
		// Choices are dispatched by drawable resource id, not by position, so the two array
		// layouts share one handler.
		actionMenu.setOnActionSelectedListener(new ActionMenu.ActionMenuListener() {
			@Override
			public void onActionSelected(int position, int resId) {
				if (R.drawable.ic_like_app == resId) {
					// Dialog 51 is the like-app dialog and 52 the map chooser, both built in
					// onCreateDialog.
					showDialog(51);
					return;
				}
				if (R.drawable.ic_dont_like_app == resId) {
					showDialog(52);
					return;
				}
				if (R.drawable.ic_menu_other == resId) {
					try {
						// The settings screen is looked up by its class name
						String className = getString(R.string.classNameSettings);
						Intent intent = new Intent(MainActivity.this, Class.forName(className));
						startActivity(intent);
					} catch (ClassNotFoundException e) {
						e.printStackTrace();
					}
					return;
				}
				if (R.drawable.ic_menu_gamemode != resId) {
					if (R.drawable.ic_menu_bookmark == resId) {
						Intent intent = new Intent(getApplicationContext(), GalleryGrid.class);
						// Request code 1 is handled in onActivityResult, which opens the returned
						// pojo.
						startActivityForResult(intent, 1);
						return;
					}
					if (R.drawable.ic_menu_block_ads == resId) {
						Intent intent = new Intent(MainActivity.this, ActivityBuyPro.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);
					}
				}
			}
		});
	}

	/**
	 * Opens Street View at the point with tilt, bearing and zoom set to 0 and the map zoom set to
	 * 15.
	 */
	private void openStreetView(GeoCoderPoint point) {
		StreetPojo pojo = new StreetPojo();
		pojo.setLat(point.getLatitude());
		pojo.setLng(point.getLongitude());
		pojo.setTilt(00);
		pojo.setBearing(0);
		pojo.setZoom(0);
		pojo.setMapzoom(15);
		StreetViewHelper.openStreetView(this, pojo);
	}

	final void openInGoogleMaps(StreetPojo pojo) {

		startActivity(new Intent(android.content.Intent.ACTION_VIEW,

		Uri.parse("http://maps.google.com/maps" + "?daddr=" + pojo.getLat() + "," + pojo.getLng())));
	}

	/**
	 * Merges a downloaded list into the cached table keyed by pojo id, so a repeated id replaces
	 * the cached entry. It then saves the downloaded list object carrying the merged table and the
	 * current time. An empty download leaves the cache untouched, and an exception inside the loop
	 * skips the save.
	 */
	private void cacheStreetPojos(StreetPojoList streetPojoList) {
		Hashtable<Long, StreetPojo> hashtableStreetPojos = StreetPojoCache.loadPojoList(this).getHashtableStreetPojos();

		if (streetPojoList.getStreetPojoList().size() > 0)
			try {
				for (int i = 0; i < streetPojoList.getStreetPojoList().size(); i++) {
					StreetPojo streetPojo = streetPojoList.getStreetPojoList().get(i);

					AppLog.log("StreetPanoramaView", "streetPojo.getId()=" + streetPojo.getId());

					hashtableStreetPojos.put(streetPojo.getId(), streetPojo);
				}

				streetPojoList.setFetchTime(System.currentTimeMillis());
				streetPojoList.setHashtableStreetPojos(hashtableStreetPojos);
				StreetPojoCache.savePojoList(this, streetPojoList);

			} catch (Exception ex) {
				ex.printStackTrace();
			}
	}

	/**
	 * Only the coordinates are bookmarked; the point's name and addresses are dropped.
	 */
	private void bookmarkPoint(GeoCoderPoint point) {
		StreetPojo pojo = new StreetPojo();

		pojo.setLat(point.getLatitude());
		pojo.setLng(point.getLongitude());

		bookmarkPojo(pojo);
	}

	/**
	 * A null pojo is ignored; otherwise the map snapshot becomes the bookmark image.
	 */
	private void bookmarkPojo(StreetPojo pojo) {

		if (pojo == null) {
			return;
		}

		saveBookmark(pojo, -1);
	}

	/**
	 * Passing false sets the text without running the autocomplete filter, so choosing a
	 * suggestion does not reopen the dropdown.
	 */
	@SuppressLint("NewApi")
	private void setSearchText(String text) {
		searchField.setText(text, false);
	}

	/**
	 * Common path for search hits, suggestions, map taps and location fixes. It records the pojo,
	 * switches from the list back to the map, hides the keyboard and shows the map spinner, which
	 * onMapLoaded hides after the camera move. A null pojo does nothing.
	 */
	private void showPojo(StreetPojo pojo) {

		if (pojo == null) {
			return;
		}

		currentPojo = pojo;
		setListVisible(false);
		hideKeyboard();

		showMapProgressBar();

		moveMapTo(pojo);
	}

	private void launchStreetView(StreetPojo pojo) {
		StreetViewHelper.openStreetView(this, pojo);
	}

	/**
	 * Opens Street View directly for the position and does not move the map or change currentPojo.
	 */
	private void showPlaceAt(LatLngWrapper latLng, String name) {

		StreetPojo pojo = new StreetPojo(latLng.latitude, latLng.longitude, name, 1e-06F, 0, 1e-06F, 1e-06F);
		launchStreetView(pojo);

	}

	/**
	 * Moves the camera to the pojo at zoom 15 and tilt 30 and places the marker there. It
	 * re-registers the loaded callback so the spinner is cleared afterwards.
	 */
	private void moveMapTo(StreetPojo pojo) {
		if (mapController != null) {
			mapController.setOnLoadedListener(this);
			if (pojo != null) {
				LatLngWrapper latLng = new LatLngWrapper(pojo.getLat(), pojo.getLng());

				CameraPositionWrapper cameraPositionWrapper = new CameraPositionWrapper.CameraPositionBuilder()
						.setTarget(latLng.toLatLng()).setZoom(15).setTilt(30).build();

				this.mapController.moveCamera(CameraUpdateFactory.toCameraUpdate(cameraPositionWrapper));

				this.marker.setPosition(latLng);
			}
		}
	}

	/**
	 * A null list is ignored; an empty list still opens the list view, where onResultReceived
	 * shows the no-result text.
	 */
	private void showAddressList(ArrayList<GeoCoderPoint> addressList) {
		if (addressList == null) {
			return;
		}

		hideKeyboard();
		setListVisible(true);
		onResultReceived(addressList);
	}

	/**
	 * Asks the location provider for the last known location; a null result is dropped here, so
	 * handleLocation's not-available toast is not reached from this path.
	 */
	private void requestCurrentLocation() {
		locationClient = LocationProviders.getLocationProvider(this);
		locationClient.requestLastLocation(this, new LocationCallback<Location>() {
			@Override
			public void onSuccess(Location location) {
				if (location != null) {
					handleLocation(location);
				}
			}
		});
	}

	/**
	 * Returns early if the spinner is already showing. Callers may run off the main thread, and
	 * views may only change on the UI thread, so the change is posted when needed.
	 */
	private void showMapProgressBar() {

		AppLog.log("StreetPanoramaView", "---------------showProgressBarMap");

		if (progressBarMap.getVisibility() == View.VISIBLE) {
			return;
		}

		if (isMainThread()) {
			progressBarMap.setVisibility(View.VISIBLE);
		}

		else {
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					progressBarMap.setVisibility(View.VISIBLE);
				}

			});
		}
	}

	/**
	 * Takes a pojo from the helper, shows its name as a toast when it is not blank, opens Street
	 * View for it and centres the map on it.
	 */
	private void shufflePojo() {
		currentPojo = pojoHelper.getStreetPojoOrDefault(this, 1);
		if (currentPojo != null) {
			usingSavedPojo = false;

			if (currentPojo.getName() != null && currentPojo.getName().trim().length() > 0)
				Toast.makeText(this, currentPojo.getName(), Toast.LENGTH_SHORT).show();

			launchStreetView(currentPojo);
			moveMapTo(currentPojo);
			setListVisible(false);
		}
	}

	/**
	 * Sets up a StreetPojoLoader whose result is merged into the local cache by cacheStreetPojos.
	 */
	private void downloadStreetPojoList() {
		StreetPojoCache.loadPojoList(this);

		AppLog.log("StreetPanoramaView", "downloadStreetPojoList");

		StreetPojoLoader streetPojoLoader;

		{
			AppLog.log("StreetPanoramaView", "downloadStreetPojoList.. trying to download..");
			streetPojoLoader = new StreetPojoLoader(this);

			streetPojoLoader.setCallback(new StreetPojoLoader.LoadCallback() {

				@Override
				public void onLoaded(StreetPojoList streetPojoList) {

					// The log line handles an empty list instead of reading its first element.
					AppLog.log("StreetPanoramaView",
							"downloadStreetPojoList  OnFetchListComplete" + "street PojoList is not null="
									+ (streetPojoList.getStreetPojoList().isEmpty() ? "empty" : streetPojoList.getStreetPojoList().get(0).getLat())

					);
					cacheStreetPojos(streetPojoList);

				}
			});

		}

	}

	/**
	 * The result list and the map area are exclusive: one is visible while the other is gone.
	 */
	private void setListVisible(boolean showList) {
		if (showList) {
			listContainer.setVisibility(View.VISIBLE);
			streetViewAndMapLayout.setVisibility(View.GONE);
			webViewButtons.setVisibility(View.GONE);
		} else {
			listContainer.setVisibility(View.GONE);
			streetViewAndMapLayout.setVisibility(View.VISIBLE);
			webViewButtons.setVisibility(View.VISIBLE);
		}
	}

	private int getProgressBarMargin() {
		return getResources().getDimensionPixelSize(R.dimen.progressBarStreetView_margin);
	}

	/**
	 * Returns early when the bar is already gone; otherwise it posts the change to the UI thread,
	 * so callers on any thread can use it.
	 */
	private void hideProgressBar() {

		if (progressBarLayout.getVisibility() == View.GONE) {
			return;
		}

		runOnUiThread(new Runnable() {
			public void run() {
				progressBarLayout.setVisibility(View.GONE);
			}
		});
	}

	private void hideMapProgressBar() {
		AppLog.log("StreetPanoramaView", "---------------hideProgressBarMap");

		if (progressBarMap.getVisibility() == View.GONE) {
			return;
		}

		if (isMainThread()) {
			progressBarMap.setVisibility(View.GONE);
		} else {
			runOnUiThread(new Runnable() {
				public void run() {
					progressBarMap.setVisibility(View.GONE);
				}
			});

		}
	}

	private void findViews() {
		searchRow = (LinearLayout) findViewById(R.id.linearLayoutSearchRow);
		godFatherLayout = (RelativeLayout) findViewById(R.id.relativeLayoutGodFather);
		streetViewContainer = (RelativeLayout) findViewById(R.id.relativeLayoutContainerStreetViewAndControlBar);
		progressBarMap = (ProgressBar) findViewById(R.id.progressBarMap);
		listContainer = (RelativeLayout) findViewById(R.id.relativeLayoutContainerListView);
		titleContainer = (RelativeLayout) findViewById(R.id.linearLayoutTitleContainer);
		bottomContainer = (LinearLayout) findViewById(R.id.linearLayoutBottomContainer);
		streetViewAndMapLayout = (LinearLayout) findViewById(R.id.linearLayoutStreetViewAndMap);
		webViewButtons = (LinearLayout) findViewById(R.id.linearLayoutWebViewButtons);
	}

	/**
	 * The autocomplete adapter supplies GeoCoderPoint items, which onSuggestionClicked casts back.
	 * The search button closes the dropdown, shows dialog 1 when there is no network, and ignores
	 * empty text.
	 */
	private void setupSearch() {
		searchField = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1);

		PlaceAutoCompleteAdapter mAutoCompleteAdapter = new PlaceAutoCompleteAdapter(this,
				com.ixvadex.geocoderlibrary.R.layout.list_item_autocomplete);

		searchField.setAdapter(mAutoCompleteAdapter);

		searchField.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				onSuggestionClicked(parent, view, position, id);
			}
		});

		Button buttonSearch = (Button) findViewById(R.id.buttonSearch);

		buttonSearch.setOnClickListener(new View.OnClickListener()

		{
			@Override
			public void onClick(View view) {
				searchField.dismissDropDown();

				if (!AppUtils.isNetworkAvailable(MainActivity.this)) {
					showDialog(1);
					return;
				}

				String address = searchField.getText().toString();

				if (address != null && address.length() >= 1) {
					searchAddress(address);
				}
			}
		});

		ImageButton clearButton = (ImageButton) findViewById(R.id.imageButtonClear);

		// The clear button is shown only while the field has text; its click empties the field and
		// hides it again.
		searchField.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence content, int start, int before, int count) {
				/*
				 * Change visibility status of clear button based on content
				 */
				if (content.length() == 0) {
					clearButton.setVisibility(View.INVISIBLE);
				} else {
					clearButton.setVisibility(View.VISIBLE);
				}

				final String userInput = content.toString();

				clearButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						searchField.setText("");
						clearButton.setVisibility(View.INVISIBLE);
					}
				});
			}
		});
	}

	private void hideGameModeButton() {
		Button imageButtonGameMode = (Button) findViewById(R.id.buttonGameMode);
		imageButtonGameMode.setVisibility(View.GONE);
	}

	private void setupMenuButton() {
		final Button menuButton = (Button) findViewById(R.id.buttonMenu);
		menuButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showOverflowMenu(menuButton);
			}
		});
	}

	/**
	 * The place picker button is kept hidden and its click does nothing.
	 */
	private void setupPlacePicker() {
		placePickerButton = (Button) findViewById(R.id.buttonPlacePicker);
		placePickerButton.setVisibility(View.GONE);
		placePickerButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
	}

	/**
	 * The button is hidden when StreetViewHelper reports the maps app missing, but its listener is
	 * attached either way.
	 */
	private void setupShuffleButton() {
		Button shuffleButton = (Button) findViewById(R.id.buttonShuffle);
		boolean isMapsAPIAvailable = StreetViewHelper.isGoogleMapsInstalled(this);

		if (!isMapsAPIAvailable) {
			shuffleButton.setVisibility(View.GONE);
		}

		shuffleButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				shufflePojo();
			}
		});
	}

	/**
	 * Dismissing the warning hides it now and stores "isWarningDisabledBlankThumb", which onResume
	 * reads back into warningDismissed so it stays hidden for later result lists.
	 */
	private void setupWarningBanner() {
		clearWarningButton = (ImageButton) findViewById(R.id.imageButtonClearWarning);

		clearWarningButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				warningLayout.setVisibility(View.GONE);

				SharedPreferences preferences = getPreferences();
				SharedPreferences.Editor editor = preferences.edit();
				warningDismissed = true;
				editor.putBoolean("isWarningDisabledBlankThumb", true);
				editor.commit();
			}
		});

	}

	private void setupFullScreenButton() {
		ImageButton imageButton = (ImageButton) findViewById(R.id.imageButtonFullScreen);

		imageButton.setOnClickListener(new View.OnClickListener()

		{
			@Override
			public void onClick(View view) {
				// Reads currentPojo once when clicked, so the pojo opened is whichever was current
				// at that moment.
				StreetPojo pojoCommon = currentPojo;

				if (pojoCommon != null) {
					StreetViewHelper.openStreetView(MainActivity.this, pojoCommon);
				}
			}
		});
	}

	/**
	 * Shows a two-entry menu for the current place: share only shows a notice, and bookmark saves
	 * currentPojo with a map snapshot.
	 */
	private void setupWebViewMenu() {
		final ImageButton buttoneWebView = (ImageButton) findViewById(R.id.imageButtonMenuWebView);
		buttoneWebView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				int[] actions =
				{ R.drawable.ic_menu_bookmark, R.drawable.ic_menu_share_screen };
				String[] descriptions =
				{ getResources().getString(R.string.menu_Bookmark), getResources().getString(R.string.menu_Share) };
				getResources().getString(R.string.menu_open_in_google_maps);

				ActionMenu actionMenu = new ActionMenu();
				actionMenu.show(MainActivity.this, buttoneWebView, actions, descriptions);
				actionMenu.setOnActionSelectedListener(new ActionMenu.ActionMenuListener()

				{
					@Override
					public void onActionSelected(int position, int resId) {
						if (R.drawable.ic_menu_share_screen == resId) {
							Toast.makeText(MainActivity.this, R.string.coming_soon_in_next_update, Toast.LENGTH_LONG).show();
						}

						if (R.drawable.ic_menu_bookmark == resId) {

							bookmarkPojo(currentPojo);
						}

					}
				});

			}
		});
	}

	/**
	 * Without permission the click only asks for it; the location is fetched later by
	 * onPermissionsGranted once it is granted.
	 */
	private void setupMyLocationButton() {
		ImageButton imageButton = (ImageButton) findViewById(R.id.buttonMyLocation);
		imageButton.setImageResource(R.drawable.anim_location_full);

		imageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!(hasLocationPermission())) {
					requestLocationPermission(locationPermissionRequestCode);
				} else {
					requestCurrentLocation();
				}
			}
		});

	}

	/**
	 * Loads the placeholder thumbnail, attaches the adapter and registers the list for the context
	 * menu built in onCreateContextMenu. A row click opens Street View at that point's
	 * coordinates.
	 */
	private void setupAddressList() {
		blankThumbnail = BitmapFactory.decodeResource(getResources(), R.drawable.streetviewlistcomblank);

		listAdapter = new EfficientAdapter(this);

		addressListView = (ListView) findViewById(R.id.listViewAddress);

		addressListView.setAdapter(listAdapter);

		warningLayout = (LinearLayout) findViewById(R.id.linearLayoutWarning);
		warningLayout.setVisibility(View.GONE);

		registerForContextMenu(addressListView);

		addressListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long itemId) {
				GeoCoderPoint geocoderPoint = addressList.get(position);
				openStreetView(geocoderPoint);
			}
		});

		addressListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			// Returning false leaves the long press unhandled, so the registered context menu
			// still opens.
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long itemId) {
				return false;
			}

		});
	}

	private void onMapReadyForNativeAndWeb() {

		AppLog.log("StreetPanoramaView", "onMapReadyForNativeAndWeb");

		hideMapProgressBar();
	}

	/**
	 * Asks for both fine and coarse location with a rationale text; the outcome reaches
	 * onPermissionsGranted or onPermissionsDenied through EasyPermissions.
	 */
	public void requestLocationPermission(int requestCode) {
		String[] perms = {
				"android.permission.ACCESS_FINE_LOCATION",
				"android.permission.ACCESS_COARSE_LOCATION", };

		EasyPermissions.requestPermissions(this,

				getString(R.string.permission_description_location), requestCode, perms);
	}

	/**
	 * Returns 0 at once, before the snapshot arrives. It needs mapController, which is set only in
	 * onMapReady.
	 */
	public long saveBookmark(final StreetPojo streetPojo, final long timeStamp) {

		MapController.SnapshotCallback callback = new MapController.SnapshotCallback() {

			@Override
			public void onSnapshotReady(Bitmap bitmap) {
				StreetViewHelper.saveBookmark(MainActivity.this, -1, streetPojo, bitmap);
				showCrouton(R.drawable.ic_menu_bookmark, getString(R.string.cruton_bookmark_saved));
			}
		};

		mapController.takeSnapshot(callback);
		return 0;
	}

	/**
	 * The crouton is placed inside the layout with id LinearLayoutForCrouton; onDestroy cancels
	 * any still pending.
	 */
	protected void showCrouton(int resId, String message) {
		Style infoStyle = new Style.Builder()
				.setConfiguration(new Configuration.Builder().build()).setImageResource(resId).build();
		Crouton.makeText(MainActivity.this, message, infoStyle, R.id.LinearLayoutForCrouton).show();
	}

	/**
	 * Looks up the typed address. A null result is treated as an empty list. Exactly one hit goes
	 * straight to the map, and any other count opens the list: 0 hits shows the no-result text,
	 * and 3 hits shows three rows.
	 */
	public void searchAddress(String address) {
		new PlaceSearchTask(this, address).search(new PlaceSearchTask.PlaceSearchListener() {
			@Override
			public void onPlacesFound(ArrayList<GeoCoderPoint> addressList) {
				if (addressList == null) {
					addressList = new ArrayList<GeoCoderPoint>();
				}
				if (addressList.size() == 1) {
					GeoCoderPoint geoPoint = addressList.get(0);
					StreetPojo pojo = pointToPojo(geoPoint);
					showPojo(pojo);
				} else {
					showAddressList(addressList);
				}
			}
		});
	}

	/**
	 * Replaces the list the adapter reads. An empty or null list shows the no-result text and
	 * returns before the warning, the refresh and the download. Otherwise each point is queued,
	 * the list is redrawn with placeholders and a new FetchImageTask starts draining the queue;
	 * its argument is only logged.
	 */
	public void onResultReceived(ArrayList<GeoCoderPoint> addressList) {
		this.addressList = addressList;

		if (addressList == null || addressList.size() == 0) {
			noResultText.setVisibility(View.VISIBLE);
			return;
		}

		noResultText.setVisibility(View.GONE);

		if (!warningDismissed) {
			warningLayout.setVisibility(View.VISIBLE);
		}
		Iterator<GeoCoderPoint> it = addressList.iterator();

		while (it.hasNext()) {
			pendingPoints.add(it.next());
		}

		listAdapter.notifyDataSetChanged();

		FetchImageTask fetchTask = new FetchImageTask();
		fetchTask.execute(0);

		AppLog.log("StreetPanoramaView", "connectAndFetchListByReference onResultReceived after hideKeyboard 3");
	}

	/**
	 * Only View.VISIBLE is acted on; it shows the search row and keeps the place picker hidden.
	 */
	protected void setTopBarVisibility(int visible) {
		if (visible == View.VISIBLE) {
			searchRow.setVisibility(View.VISIBLE);
			placePickerButton.setVisibility(View.GONE);
		}

		int margin = getProgressBarMargin();
	}

	public Dialog createBugsNoticeDialog() {
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		dialogBuilder.setIcon(android.R.drawable.ic_dialog_alert);
		dialogBuilder.setTitle("Bugs Notice");
		dialogBuilder
				.setMessage("If you find a bug, please don't rate application in Android Market, just email to developer.\n-Why?\nAndroid is a fast growing platform. More then 30 device published in one year.\nMost of the bugs are arisen from devices not from applications.\n"
						+ "If an application runs ok on 30 devices but fails with your device, probably your device has a bug.");
		dialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		return dialogBuilder.create();
	}

	/**
	 * Dialog 50: Retry repeats the search with the field's current text, and Cancel finishes the
	 * activity.
	 */
	public Dialog createRetryDialog() {

		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		dialogBuilder.setIcon(android.R.drawable.ic_dialog_alert);
		dialogBuilder
				.setMessage("A network error has occurred. Retry, or cancel and return to the previous screen."
						+ "If the problem continues ,please restart the device!");
		dialogBuilder.setTitle("Attention");
		dialogBuilder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				searchAddress(searchField.getText().toString());

			}
		});

		dialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		});

		return dialogBuilder.create();
	}

	/**
	 * Dialog 1024: its placeholder message is replaced in onPrepareDialog each time it is shown.
	 * OK removes the managed dialog, so the next showDialog builds it again.
	 */
	public Dialog createDetailsDialog() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this).setCancelable(false).setTitle("Details").setMessage("hedeee")
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						removeDialog(1024);
					}

				});

		return builder.create();
	}

	/**
	 * Dialog 1: OK finishes the activity, so this dialog ends the screen when there is no network.
	 */
	public Dialog createNoInternetDialog(Context context) {
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
		dialogBuilder.setIcon(android.R.drawable.ic_dialog_info);
		dialogBuilder.setMessage(context.getString(R.string.dialog_message_no_internet));
		dialogBuilder.setTitle(context.getString(R.string.dialog_title_no_internet));

		dialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		});

		return dialogBuilder.create();
	}

	/**
	 * Opens the private "mystreetview_preferences" file once and caches it; the warning and
	 * tutorial flags are stored here.
	 */
	public SharedPreferences getPreferences() {
		if (preferences == null) {
			preferences = this.getSharedPreferences("mystreetview_preferences", Context.MODE_PRIVATE);
		}
		return preferences;
	}

	/**
	 * Returns null for a null point, which showPojo then ignores; the name travels with the
	 * coordinates.
	 */
	public StreetPojo pointToPojo(GeoCoderPoint geoPoint) {
		if (geoPoint == null)
			return null;
		StreetPojo pojo = new StreetPojo();
		pojo.setLat(geoPoint.getLatitude());
		pojo.setLng(geoPoint.getLongitude());
		pojo.setName(geoPoint.getLocationName());
		return pojo;
	}

	/**
	 * Created once with this context, indeterminate and cancelable by the user.
	 */
	public ProgressDialog getProgressDialog() {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage(getString(R.string.dialog_please_wait) + "...");
			progressDialog.setIndeterminate(true);
			progressDialog.setCancelable(true);
		}

		return progressDialog;
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	/**
	 * Location updates take the same path as the my-location button, through handleLocation.
	 */
	@Override
	public void onLocationChanged(Location location) {
		AppLog.log("StreetPanoramaView", "onLocationChanged");
		handleLocation(location);
	}

	/**
	 * Forwards results to EasyPermissions, which calls onPermissionsGranted or onPermissionsDenied
	 * on this activity.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return false;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Helper callable with a Context that shows and hides the toast bar and logs messages.
	 */
	public class JavaScriptInterface {
		Context mContext;

		/**
		 * Instantiate the interface and set the context
		 */
		JavaScriptInterface(Context c) {
			mContext = c;
		}

		public void showMap(String address) {
		}

		public void showIxvaDexToastBar(String message) {
			showIxvaDexToastBar(message, -1);
		}

		public void hideIxvaDexToastBar() {
			((LinearLayout) findViewById(R.id.linearLayoutIxvaDexToastBar)).setVisibility(View.GONE);
		}

		/**
		 * A negative duration keeps the bar up and shows its close button. Otherwise a Timer hides
		 * it after that many milliseconds; for 3000, it hides three seconds later. The Timer runs
		 * on its own thread, so the hide is posted to the UI thread.
		 */
		public void showIxvaDexToastBar(String message, long duration) {
			final LinearLayout toastBarIxvaDex = (LinearLayout) findViewById(R.id.linearLayoutIxvaDexToastBar);
			((TextView) findViewById(R.id.textViewIxvaDexToastBar)).setText(message);

			toastBarIxvaDex.setVisibility(View.VISIBLE);
			ImageButton imageButtonCloseIxvaDexToast = (ImageButton) findViewById(R.id.imageButtonCloseIxvaDexToastBar);
			imageButtonCloseIxvaDexToast.setVisibility(View.GONE);

			if (duration < 0) {
				imageButtonCloseIxvaDexToast.setVisibility(View.VISIBLE);
			} else {
				Timer timer = new Timer();
				timer.schedule(new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							public void run() {
								toastBarIxvaDex.setVisibility(View.GONE);
							}
						});
					}
				}, duration);
			}
		}

		public void onNearestPanoramaReceived(String result) {
			AppLog.log("StreetPanoramaView", "native function  onNearestPanoramaReceived=" + result);
			Toast.makeText(mContext, "native function  onNearestPanoramaReceived=" + result, Toast.LENGTH_SHORT).show();
		}

		public void logWeb(String result) {
			AppLog.log("StreetPanoramaView", "logWeb=" + result);
		}
	}

	public interface OnFetchAutoCompletePredictionsListener {
		void onFetchAutoCompletePredictionsComplete(String predictions);
	}

	private class MyWebViewClient extends WebViewClient {
		MainActivity activity;

		/**
		 * Returning true stops the WebView from loading the URL itself; the URL is handed to an
		 * ACTION_VIEW intent in a new task instead.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent);
			return true;
		}
	}

	/**
	 * Renders marker info windows into two views inflated once and reused for every marker.
	 */
	class CustomInfoWindowAdapter implements MarkerInfoAdapter {
		private final View infoWindowView = MainActivity.this.getLayoutInflater().inflate(R.layout.custom_info_window,
				null);

		private final View infoContentsView = MainActivity.this.getLayoutInflater().inflate(R.layout.custom_info_contents,
				null);

		private void renderContent(MarkerWrapper marker, View view) {

			renderTitle(marker, view);
			renderSnippet(marker, view);

		}

		/**
		 * The marker's tag, when set, replaces the title as the red line; a null or empty result
		 * blanks the view.
		 */
		private void renderSnippet(MarkerWrapper marker, View view) {
			String snippet = marker.getTitle();

			if (marker.getTag() != null)
				snippet = (String) marker.getTag();

			TextView txtv_snippett = ((TextView) view.findViewById(R.id.txtv_snippett));
			if (snippet == null || snippet.isEmpty()) {
				txtv_snippett.setText(emptyString);
				return;
			}
			SpannableString snippetText = new SpannableString(snippet);
			snippetText.setSpan(new ForegroundColorSpan(Color.RED), 0, snippet.length(), 0);
			txtv_snippett.setText(snippetText);
		}

		/**
		 * A null snippet blanks the view; any other text, even empty, is drawn blue.
		 */
		private void renderTitle(MarkerWrapper marker, View view) {
			String title = marker.getSnippet();
			TextView txtv_titlee = ((TextView) view.findViewById(R.id.txtv_titlee));

			if (title == null) {
				txtv_titlee.setText(emptyString);
			} else {
				SpannableString titleText = new SpannableString(title);
				titleText.setSpan(new ForegroundColorSpan(Color.BLUE), 0, titleText.length(), 0);
				txtv_titlee.setText(titleText);

			}
		}

		@Override
		public View getInfoWindow(MarkerWrapper marker) {
			AppLog.log("StreetPanoramaView", "getInfoWindow");
			renderContent(marker, infoWindowView);
			return infoWindowView;
		}

		@Override
		public View getInfoContents(MarkerWrapper marker) {
			AppLog.log("StreetPanoramaView", "getInfoContents");
			renderContent(marker, infoContentsView);
			return infoContentsView;
		}
	}

	/**
	 * Rows come from addressList, and each thumbnail comes from thumbnailCache keyed by the
	 * point's hashCode.
	 */
	class EfficientAdapter extends BaseAdapter {
		private LayoutInflater inflater;

		public EfficientAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			// Returns 0 until a result list exists.
			if (addressList == null)
				return 0;

			return addressList.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder;

			// The ViewHolder stored in the tag lets recycled rows skip the findViewById lookups.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.mystreetview_image_list_row, null);
				holder = new ViewHolder();
				holder.titleView = (TextView) convertView.findViewById(R.id.TextView01);
				holder.shortAddressView = (TextView) convertView.findViewById(R.id.TextView02);
				holder.fullAddressView = (TextView) convertView.findViewById(R.id.TextView03);
				holder.imageView = (ImageView) convertView.findViewById(R.id.DisplayPicture);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			try {
				GeoCoderPoint listedPoint = addressList.get(position);

				// Sets the placeholder first so a recycled row does not keep the previous point's
				// picture.
				holder.imageView.setImageBitmap(blankThumbnail);
				holder.titleView.setText("    Loading...");

				String mainTitle = listedPoint.getLocationName();
				String shortAddress = listedPoint.getAddressShort();
				String fullAddress = listedPoint.getAddress();
				if (mainTitle != null) {
					holder.titleView.setText(" " + mainTitle);
				} else {
					holder.titleView.setText("");
				}

				if (shortAddress != null) {
					holder.shortAddressView.setText(" " + shortAddress);
				} else {
					holder.shortAddressView.setText("");
				}

				if (fullAddress != null) {
					holder.fullAddressView.setText(" " + fullAddress);
				} else {
					holder.fullAddressView.setText("");
				}

				// Rows whose thumbnail has not been downloaded yet keep the blank image;
				// onProgressUpdate redraws them once it arrives.
				Bitmap bitmap = (Bitmap) thumbnailCache.get(listedPoint.hashCode());

				if (bitmap != null) {
					holder.imageView.setImageBitmap(bitmap);
				} else {
					holder.imageView.setImageBitmap(blankThumbnail);
				}
			} catch (Exception ex) {
			}
			return convertView;
		}

		class ViewHolder {
			TextView titleView;
			TextView shortAddressView;
			TextView fullAddressView;
			ImageView imageView;
		}
	}

	/**
	 * Downloads thumbnails for queued points off the UI thread and asks the list to redraw after
	 * each one.
	 */
	private class FetchImageTask extends AsyncTask<Integer, Integer, String> {
		@Override
		protected void onPreExecute() {
		}

		@Override
		protected String doInBackground(Integer... listStartId) {

			fetchingThumbnails = true;
			AppLog.log("StreetPanoramaView", "FetchImageTask listStartId[0] " + listStartId[0]);

			try {
				// Stops when the queue is empty or the activity has paused. Points already in
				// thumbnailCache are dropped without a download.
				while (!pendingPoints.isEmpty() && resumed) {
					GeoCoderPoint geoPoint = pendingPoints.poll();

					if (geoPoint == null)
						continue;

					if (thumbnailCache.containsKey(geoPoint.hashCode()) == false) {
						// The query asks for a thumbnail with width 150 and height 100 at the
						// point's latitude and longitude.
						String urlString = "http://cbk0.google.com/cbk?output=thumbnail&w=150&h=" + "100" + "&ll="
								+ geoPoint.getLatitude() + "," + geoPoint.getLongitude();

						URL url = new URL(urlString);
						URLConnection connection = url.openConnection();
						connection.connect();
						InputStream inputStream = connection.getInputStream();
						BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream, 8192);
						Bitmap bitmap = BitmapFactory.decodeStream(bufferedInputStream);

						bufferedInputStream.close();
						inputStream.close();

						// Skip points whose thumbnail could not be decoded
						if (bitmap == null)
							continue;

						thumbnailCache.put(geoPoint.hashCode(), bitmap);

						// Triggers onProgressUpdate on the UI thread, which redraws the list with
						// the new bitmap.
						publishProgress();
					}
				}
			} catch (MalformedURLException ex) {
				ex.printStackTrace();
			} catch (Exception tex) {
				tex.printStackTrace();
			}

			return "";
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			listAdapter.notifyDataSetChanged();
		}

		@Override
		protected void onPostExecute(String result) {
			fetchingThumbnails = false;
			listAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected Dialog onCreateDialog(int dialogId) {
		Dialog dialog = null;
		LayoutInflater inflater = LayoutInflater.from(this);
		AppUtils appUtils = new AppUtils();
		switch (dialogId) {
		case 1:
			dialog = createNoInternetDialog(this);
			break;
		case 5:
			dialog = getProgressDialog();
			break;
		case 1024:
			dialog = createDetailsDialog();
			break;
		case 42:
			dialog = appUtils.createApiNotAvailableDialog(this);
			break;
		case 43:
			appUtils.showGameModeDisabledDialog(this);
			break;
		case 44:
			dialog = appUtils.createRateUsDialog(this);
			break;
		case 48:
			dialog = appUtils.createBuyProDialog(this, 30);
			break;
		case 49:
			dialog = createBugsNoticeDialog();
			break;
		case 50:
			dialog = createRetryDialog();
			break;
		case 51:
			dialog = appUtils.createLikeAppDialog(this);
			break;
		case 52:
			dialog = StreetViewHelper.createMapChooserDialog(this);
			break;
		}

		return dialog;
	}

	@Override
	protected void onPrepareDialog(int dialogId, Dialog dialog) {
		if (dialogId != 1024) {
			return;
		}
		GeoCoderPoint point = selectedPoint;
		String locationName = point.getLocationName();
		String addressShort = point.getAddressShort();
		String address = point.getAddress();
		String message = "";
		if (locationName != null) {
			message = "" + locationName;
		}
		if (addressShort != null) {
			message = message + " " + addressShort;
		}
		String details = (address != null ? message + " " + address : message) + "\n\n";
		((AlertDialog) dialog).setMessage(details);
	}

	@Override
	protected void onDestroy() {
		Crouton.cancelAllCroutons();
		AppLog.log("StreetPanoramaView", "onDestroy");
		super.onDestroy();
	}

	/**
	 * The item ids 1, 2 and 3 are the cases handled in onContextItemSelected.
	 */
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		menu.add(0, 1, 0, "View");
		menu.add(0, 2, 0, "Details");
		menu.add(0, 3, 0, "Bookmark");
	}

	/**
	 * Keys here match those read back in onRestoreInstanceState; "selectedStreetPojo" is also the
	 * intent extra name read in onCreate.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {

		outState.putSerializable("listAddress", addressList);
		outState.putBoolean("isCreatedBefore", createdBefore);
		outState.putSerializable("selectedStreetPojo", currentPojo);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onRestoreInstanceState(Bundle savedState) {

		super.onRestoreInstanceState(savedState);
		createdBefore = savedState.getBoolean("isCreatedBefore", false);
		restored = true;

		// An empty bundle leaves currentPojo and addressList as set during onCreate.
		if (savedState.isEmpty()) {
			return;
		}

		currentPojo = (StreetPojo) savedState.getSerializable("selectedStreetPojo");
		addressList = (ArrayList<GeoCoderPoint>) savedState.getSerializable("listAddress");
	}

	@Override
	protected void onPause() {
		AppLog.log("StreetPanoramaView", "onPause");
		// Clearing the flag makes a running FetchImageTask stop after its current point.
		resumed = false;
		super.onPause();
	}

	public void initMapFragment() {
		// Passing this as the callback makes the holder deliver the map to onMapReady.
		new MapFragmentHolder(this, R.id.mapFragmentNative, R.id.linearLayoutForMaps, this);
	}

	/**
	 * Starts a four-click walkthrough. Step 0 moves to the shuffle button only when the maps app
	 * is installed, otherwise it stays on the location button; steps 1 and 2 show the full-screen
	 * button and the map; step 3 hides it. The step advances on every click either way.
	 */
	public void startTutorial() {
		MainActivityHelper.prepareTutorial(this);
		final ViewTarget shuffleTarget = new ViewTarget(R.id.buttonShuffle, this);
		ViewTarget locationTarget = new ViewTarget(R.id.buttonMyLocation, this);
		final ViewTarget fullScreenTarget = new ViewTarget(R.id.imageButtonFullScreen, this);
		final ViewTarget mapTarget = new ViewTarget(R.id.mapFragmentNative, this);
		tutorialStep = 0;
		tutorialShowcase = new ShowcaseView.Builder(this).withMaterialShowcase().setTarget(locationTarget)
				.setContentTitle(R.string.tutorial_location_button_title)
				.setContentText(R.string.tutorial_location_button_text).setStyle(R.style.CustomShowcaseTheme4)
				.hideOnTouchOutside().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Each click moves the showcase to the next control
						switch (tutorialStep) {
						case 0:
							if (StreetViewHelper.isGoogleMapsInstalled(MainActivity.this)) {
								tutorialShowcase.setContentTitle(getString(R.string.tutorial_shuffle_button_title));
								tutorialShowcase.setContentText(getString(R.string.tutorial_shuffle_button_text));
								tutorialShowcase.setShowcase(shuffleTarget, false);
							}
							break;
						case 1:
							tutorialShowcase.setContentTitle(getString(R.string.tutorial_fullscreen_button_title));
							tutorialShowcase.setContentText(getString(R.string.tutorial_fullscreen_button_text));
							tutorialShowcase.setButtonText(getString(R.string.tutorial_button_next));
							tutorialShowcase.setShowcase(fullScreenTarget, false);
							break;
						case 2:
							tutorialShowcase.setContentTitle(getString(R.string.tutorial_map_center_title));
							tutorialShowcase.setContentText(getString(R.string.tutorial_map_center_text));
							tutorialShowcase.setButtonText(getString(R.string.ok));
							tutorialShowcase.setShowcase(mapTarget, false);
							break;
						case 3:
							tutorialShowcase.hide();
							break;
						}
						tutorialStep++;
					}
				}).build();
		// The shown flag is stored as soon as the tutorial starts, not when it ends.
		SharedPreferences.Editor editor = getPreferences().edit();
		editor.putBoolean("isShowCaseTutorialShown", true);
		editor.commit();
	}

	/**
	 * Returns true when the server version is newer than the cached one, or when the cached list
	 * is null, empty, begins with a null, or its first pojo lacks a country code. For example,
	 * cached version 5 and a latest version of 6 gives true; version 5 against 5 with a country
	 * code on the first pojo gives false.
	 */
	public boolean needsDataRefresh(long lastVersion) {
		StreetPojoList streetPojoList = StreetPojoCache.loadPojoList(this);
		if (lastVersion > streetPojoList.getVersion()) {
			return true;
		}
		List<StreetPojo> pojos = streetPojoList.getStreetPojoList();
		if (pojos == null) {
			return true;
		}
		if (pojos.size() == 0) {
			return true;
		}
		StreetPojo firstPojo = pojos.get(0);
		if (firstPojo == null) {
			return true;
		}
		return firstPojo.getCountryCode() == null;
	}

	@Override
	public void onStop() {

		AppLog.logLifecycle("StreetPanoramaView", "onStop");
		super.onStop();
	}

	@Override
	public void onStart() {

		AppLog.logLifecycle("StreetPanoramaView", "onStart");
		super.onStart();
	}

	@Override
	public void onResume() {

		AppLog.logLifecycle("StreetPanoramaView", "onResume");
		// Set before anything else so thumbnail downloads may run again once a task starts.
		resumed = true;

		hideProgressBar();

		AppUtils.onActivityResumed(this);

		final SharedPreferences preferences = getPreferences();

		warningDismissed = preferences.getBoolean("isWarningDisabledBlankThumb", false);

		boolean showTutorial = preferences.getBoolean("isShowCaseTutorialShown", false);

		retryCount = 0;

		setTopBarVisibility(View.VISIBLE);

		super.onResume();

		// Dialog 1 finishes the activity when dismissed, so opening the screen without network
		// ends it.
		if (!AppUtils.isNetworkAvailable(this))

		{
			showDialog(1);
		}

		AppLog.log("StreetPanoramaView", "BuildConfig.DEBUG=" + BuildConfig.DEBUG);

		boolean isDebuggable = (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
		AppLog.log("StreetPanoramaView", "isDebuggable=" + isDebuggable);

	}

	/**
	 * Counts the controls as hidden when the bottom bar is gone or has been translated upward; a
	 * translationY of -120 counts as hidden, while 0 does not.
	 */
	protected boolean isControlsHidden() {

		if (View.GONE == bottomContainer.getVisibility()) {
			return true;
		}

		if (bottomContainer.getTranslationY() < 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Either permission is enough: fine location is checked first, then coarse.
	 */
	public boolean hasLocationPermission() {
		String[] permissionGPS =
		{ "android.permission.ACCESS_FINE_LOCATION", };
		String[] permissionNetwork =
		{ "android.permission.ACCESS_COARSE_LOCATION", };
		boolean locationPermissionGranted = EasyPermissions.hasPermissions(this, permissionGPS);
		if (locationPermissionGranted)
			return true;

		locationPermissionGranted = EasyPermissions.hasPermissions(this, permissionNetwork);

		return locationPermissionGranted;
	}

	public boolean isMainThread() {
		if (Looper.myLooper().equals(Looper.getMainLooper())) {
			return true;
		}

		return false;
	}

	/**
	 * A null location shows a not-available toast; otherwise the point becomes the current pojo
	 * through showPojo.
	 */
	public void handleLocation(Location location) {
		if (location == null) {
			Toast.makeText(this, R.string.location_not_available, Toast.LENGTH_SHORT).show();
			return;
		}

		StreetPojo pojo = new StreetPojo();
		pojo.setLat(location.getLatitude());
		pojo.setLng(location.getLongitude());

		this.showPojo(pojo);
	}

	/**
	 * A null suggestion shows a network-error crouton. Otherwise the map moves to the place and
	 * the field shows its name without reopening the dropdown.
	 */
	public void onSuggestionClicked(AdapterView<?> adapterView, View view, int position, long id) {
		final GeoCoderPoint mBoardgame = (GeoCoderPoint) adapterView.getItemAtPosition(position);

		if (mBoardgame == null)
			Crouton.makeText(this, getString(R.string.alert_network_error_try_again), Style.ALERT, R.id.linearLayoutForCrouton).show();
		else {
			AppLog.logInfo("StreetPanoramaView", "Place: " + mBoardgame.getLocationName());
			showPojo(pointToPojo(mBoardgame));
			setSearchText(mBoardgame.getLocationName());
		}
	}

}
