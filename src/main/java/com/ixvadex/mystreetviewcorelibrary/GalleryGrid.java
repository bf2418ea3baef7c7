/*
 * Lists the street views stored in StreetDatabase as a grid of thumbnails. A tap returns the
 * chosen view to the caller, and a context menu renames or deletes it. In debuggable builds, an
 * options item exports every row as JSON by email. Each row holds a Java-serialized blob, which is
 * read first as MyStreetViewMobile and converted, or else read as StreetPojo. The cursor field is
 * shared by the adapter, click handlers and rename dialog: each read moves it to a position first,
 * and refreshCursor replaces both cursor and adapter after every change.
 */
package com.ixvadex.mystreetviewcorelibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.core.StreetDatabase;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import com.ixvadex.pojo.MyStreetViewMobile;
import com.ixvadex.pojo.StreetPojo;

import util.AppLog;
import util.AppUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import androidx.core.view.WindowCompat;

public class GalleryGrid extends Activity {
	/**
	 * Stays -1 until a rename is chosen; the context menu sets it and the rename dialog's OK
	 * handler reads it later.
	 */
	private int selectedPosition = -1;

	private GridView gridView;
	GalleryGridAdapter adapter;
	/** Cursor over all stored street views */
	Cursor cursor;
	private StreetDatabase streetDatabase;
	public static final int PREF_USE_API_LEVEL_8 = 42;
	public static final int SHOW_NOTICE = 43;
	public static final int PI_SELECT_FOLDER_REGION_DIALOG = 48;
	public static final int RENAME_VIEW_DIALOG = 1303;
	public static final int CONTEXT_MENU_SET_NAME = 2;
	public static final int CONTEXT_MENU_DELETE_VIEW = 1;
	public static final int OPTIONS_MENU_SAVE_DATABASE = 12;
	int pathColumnIndex;
	private static float screenDensity = 1f;
	File[] files;

	private void refreshCursor() {

		// Load cursor
		cursor = streetDatabase.queryAll();
		// Lets the activity manage this cursor across its lifecycle instead of this class closing
		// it.
		startManagingCursor(cursor);

		// Recomputed on each refresh because the cursor is new each time.
		pathColumnIndex = cursor.getColumnIndex(StreetDatabase.KEY_PATHOBJECT);

		// Create an adapter that will create Views from the data

		adapter = new GalleryGridAdapter(this);

		// A fresh adapter makes the grid redraw from the cursor just loaded.
		gridView.setAdapter(adapter);
	}

	private MyStreetViewMobile readMyStreetViewMobile() {
		// Reads whichever row the cursor is on, so callers must move it first.
		byte[] b = cursor.getBlob(pathColumnIndex);
		MyStreetViewMobile out = null;

		if (b != null) {
			try {
				ByteArrayInputStream bis = new ByteArrayInputStream(b);
				ObjectInputStream ois = new ObjectInputStream(bis);
				out = (MyStreetViewMobile) ois.readObject();
				ois.close();

			} catch (ClassCastException e) {
				// The row holds another serialized type; null makes readStreetPojo try again as
				// StreetPojo.
				AppLog.logInfo("StreetPanoramaView",
						"ClassCastException reading from DB= MyStreetViewMobile");
				return null;
			} catch (Exception e) {
				// Any other failure also leaves out null.
				e.printStackTrace();
			}

		}
		return out;
	}

	private StreetPojo readStreetPojo() {
		MyStreetViewMobile myStreetViewMobile = readMyStreetViewMobile();
		if (myStreetViewMobile != null) {
			// Rows stored as MyStreetViewMobile are converted, so callers only handle StreetPojo.
			return StreetViewHelper.toStreetPojo(myStreetViewMobile);
		} else {
			// Re-reads the same row's blob, this time as a plain StreetPojo; a null blob or failed
			// read gives null.
			byte[] b = cursor.getBlob(pathColumnIndex);
			StreetPojo out = null;

			if (b != null) {
				try {
					ByteArrayInputStream bis = new ByteArrayInputStream(b);
					ObjectInputStream ois = new ObjectInputStream(bis);
					out = (StreetPojo) ois.readObject();
					ois.close();

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
			return out;
		}

	}

	private void exportAsJson() {
		refreshCursor();
		// A comma goes before every item but the first. For two rows a and b the result is
		// {"StreetPojoLists":\n[\na,\nb\n]\n}.
		String jsonStreetViews = "{\"StreetPojoLists\":\n[";
		for (int i = 0; i < cursor.getCount(); i++) {

			cursor.moveToPosition(i);
			StreetPojo streetPojo = readStreetPojo();
			if (i != 0) {
				jsonStreetViews += ",";
			}
			String jsonStreetPojo = StreetViewHelper.toJson(streetPojo);
			AppLog.logInfo("StreetPanoramaView", "streetMobile="
					+ (streetPojo == null ? null : streetPojo.getLat()));
			AppLog.logInfo("StreetPanoramaView", "jsonStreetPojo====" + jsonStreetPojo);
			jsonStreetViews += "\n" + jsonStreetPojo;

		}
		jsonStreetViews += "\n]\n}";
		StreetViewHelper.sendJsonByEmail(GalleryGrid.this, jsonStreetViews);
	}

	/** Saves a street view, updating its row or inserting a new one */
	public long saveStreetPojo(long rowId, StreetPojo streetMobile) {
		// If serialization throws, result stays null and is passed on as is.
		byte[] result = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(bos);
			oos.writeObject(streetMobile);
			oos.close();
			result = bos.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
		}
		boolean inserted;
		// A positive rowId names an existing row. If update returns false, the object is inserted
		// instead. Example: rowId 7 with a successful update returns 7, while rowId 0 inserts and
		// returns the new row id.
		if (0 < rowId) {
			inserted = !streetDatabase.update(rowId, result);
		} else {
			inserted = true;
		}

		if (inserted) {
			rowId = streetDatabase.insert(result);
		}
		return rowId;
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item
				.getMenuInfo();
		final int rowIdColumn;
		switch (item.getItemId()) {
		case CONTEXT_MENU_DELETE_VIEW:
			// Grid positions match cursor positions, so the clicked position picks the row whose
			// _id is deleted.
			rowIdColumn = cursor.getColumnIndex("_id");
			cursor.moveToPosition(info.position);
			long rowId = cursor.getLong(rowIdColumn);
			streetDatabase.deleteById(rowId);
			// The old cursor no longer matches the table after the delete.
			refreshCursor();

			return true;

		case CONTEXT_MENU_SET_NAME: {
			// Kept because the dialog's OK handler runs later and needs the row.
			selectedPosition = info.position;
			showDialog(RENAME_VIEW_DIALOG);
			return true;
		}

		}
		return super.onContextItemSelected(item);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		screenDensity = this.getResources().getDisplayMetrics().density;
		streetDatabase = new StreetDatabase(this);
		streetDatabase.open();

		DisplayImageOptions imageDisplayOptionsBuilder = new DisplayImageOptions.Builder()
				.cacheInMemory(false).cacheOnDisk(true).build();
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				getApplicationContext())
				.defaultDisplayImageOptions(imageDisplayOptionsBuilder).build();
		ImageLoader.getInstance().init(config);

		files = this.getFilesDir().listFiles();
		// Content then draws under the system bars, and the inset listener below pads the
		// container by their size.
		WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

		this.setContentView(R.layout.gallerygrid);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.relativeLayoutContainer),
            (view, windowInsets) -> {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            });

		gridView = (GridView) findViewById(R.id.myGridGallery);
		LinearLayout emptyListViewLayout = (LinearLayout) findViewById(R.id.linearLayoutEmptyListView);
		// Shown in place of the grid whenever the adapter count is 0.
		gridView.setEmptyView(emptyListViewLayout);
		refreshCursor();
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
				AppLog.logInfo("StreetPanoramaView",
						"myGridView.setOnItemClickListener");
				// Rows that cannot be read give null and the tap is ignored; otherwise the object
				// goes back under the extra key selectedStreetPojo and the activity closes.
				cursor.moveToPosition(position);
				StreetPojo selectedStreetPojo = readStreetPojo();
				if (selectedStreetPojo != null) {
					Intent resultIntent = new Intent();
					resultIntent.putExtra("selectedStreetPojo",
							selectedStreetPojo);
					setResult(Activity.RESULT_OK, resultIntent);
					finish();
				}

			}
		});

		Toast.makeText(this,
				this.getString(R.string.toast_press_select_long_delete),
				Toast.LENGTH_LONG).show();

		// Long-pressing a tile then opens the menu built in onCreateContextMenu.
		registerForContextMenu(gridView);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		// These ids match the cases handled in onContextItemSelected.
		menu.add(Menu.NONE, CONTEXT_MENU_SET_NAME, Menu.NONE, this.getString(R.string.context_menu_set_name));
		menu.add(Menu.NONE, CONTEXT_MENU_DELETE_VIEW, Menu.NONE, this.getString(R.string.context_menu_delete));
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		LayoutInflater.from(this);
		AppUtils appUtilsNoContext = new AppUtils();
		switch (id) {
		case PREF_USE_API_LEVEL_8: {
			dialog = appUtilsNoContext.createApiNotAvailableDialog(this);

			break;
		}

		case PI_SELECT_FOLDER_REGION_DIALOG: {

			dialog = appUtilsNoContext.createBuyProDialog(this, 30);
			break;
		}
		case SHOW_NOTICE: {
			// The helper shows its own dialog, so nothing is returned for this id.
			appUtilsNoContext.showGameModeDisabledDialog(this);

			dialog = null;
			break;
		}

		case RENAME_VIEW_DIALOG: {
			AlertDialog.Builder builder1 = new AlertDialog.Builder(this);

			// Set an EditText view to get user input
			final EditText input = new EditText(this);
			builder1.setView(input);
			builder1.setTitle(this.getString(R.string.context_menu_set_name));
			builder1.setPositiveButton("Ok",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							// Surrounding spaces are trimmed; an empty result is saved as an empty
							// name.
							String newName = input.getText().toString().trim();
							// Goes back to the row saved when the menu item was chosen; if that
							// row cannot be read, nothing is saved.
							cursor.moveToPosition(selectedPosition);
							StreetPojo selectedStreetPojo = readStreetPojo();
							if (selectedStreetPojo==null) {
								return;
							}
							final int rowIdColumn = cursor.getColumnIndex("_id");
							long rowId = cursor.getLong(rowIdColumn);
							
							selectedStreetPojo.setName(newName);
							// Passing the row's _id makes saveStreetPojo update that row rather
							// than add one.
							saveStreetPojo(rowId, selectedStreetPojo);
							refreshCursor();
						}
					});

			builder1.setNegativeButton("Cancel",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							dialog.cancel();
						}
					});
			// The builder shows the dialog directly, and dialog stays null for this id.
			builder1.show();

			break;

		}

		}
		return dialog;

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		boolean result = super.onCreateOptionsMenu(menu);
		// The export item only appears when the app is built debuggable.
		if ((this.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
			MenuItem item1=menu.add(Menu.NONE, OPTIONS_MENU_SAVE_DATABASE, Menu.NONE,
					this.getString(R.string.menu_settings));
			item1.setIcon(R.drawable.ic_menu_moreoverflow);


		}
		return result;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The database opened in onCreate is closed only when the activity is destroyed.
		streetDatabase.close();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {

		case OPTIONS_MENU_SAVE_DATABASE:
			exportAsJson();

			return true;
		}
		return false;
	}

	public class GalleryGridAdapter extends BaseAdapter {

		private Context context;

		public GalleryGridAdapter(Context context) {
			this.context = context;
		}

		@Override
		public int getCount() {
			// Follows whichever cursor refreshCursor loaded last.
			return cursor.getCount();
		}

		@Override
		public Object getItem(int position) {
			// Position serves as both item and id; handlers use the position to move the cursor.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		// Inflates a new tile for each item referenced by the Adapter
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View gridView;

			gridView = new View(context);

			gridView = inflater.inflate(R.layout.gallerygrid_tile, null);

			TextView textView = (TextView) gridView
					.findViewById(R.id.grid_item_label);
			ImageView imageView = (ImageView) gridView
					.findViewById(R.id.grid_item_image);

			ImageButton imageButtonMenu = (ImageButton) gridView
					.findViewById(R.id.imageButtonMenu);

			// A focusable child inside a grid tile would stop tile taps from reaching the grid's
			// item click listener.
			imageButtonMenu.setFocusable(false);
			imageButtonMenu.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					GalleryGrid.this.openContextMenu(v);

				}

			});

			// Each tile reads its own row, which moves the shared cursor.
			cursor.moveToPosition(position);
			StreetPojo streetPojo = readStreetPojo();
			if (streetPojo != null) {
				// The label is only set when thumbnail bytes exist; if decoding gives no bitmap,
				// the image is left unset but the name is still shown.
				byte[] b = streetPojo.getThumbBitmapByteArray();
				if (b != null) {
					Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
					if (bitmap != null) {
						imageView.setImageBitmap(bitmap);

					}
					String name = streetPojo.getName();
					if (name == null) {
						name = "";
					}

					// Any name containing the text false is shown blank.
					if (name.contains("false")) {
						name = "";
					}
					if (name.length() == 0) {
						name = "";
					}
					textView.setText(name);
				}

			}

			return gridView;

		}

	}

}
