/*
 * Reacts to realtime-database child events by checking one config child and showing one of three
 * dialogs on the given activity: an update prompt when its remote version beats the activity's
 * versionName, a maintenance notice, or a text message. onChildAdded and onChildChanged run the
 * same decision chain, each with its own drawable and dismiss-listener helpers, while the other
 * three callbacks take no visible action. Accepting the update starts a background thread that
 * streams the file into the external cache directory, posts progress to the UI thread per chunk,
 * then hands the file to an installer intent. The maintenance and message dialogs go into the
 * activity's shared alertDialog field, so the OK-button listeners can dismiss them.
 */
package com.dalvenor.legacytour;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

import java.io.File;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;

import unnamed.StringDecoder;

class UpdateChildListener implements ChildEventListener{
		/**
		 * Supplies the inflater, assets, versionName, the shared alertDialog field and the UI
		 * thread for every dialog built here.
		 */
		final ShakibHomeActivity activity;
		
		UpdateChildListener(ShakibHomeActivity activity){
			this.activity = activity;
		}
		
		/** Whether the remote version is newer, dotted parts compared as numbers: 1.9 < 1.10 < 1.10.1. */
		private static boolean isNewer(String current, String remote) {
			// Parts missing on one side count as zero, so 2.0 against 2 compares equal and gives
			// false, while 3.4 against 3.12 stops at index 1 with 4 < 12 and gives true.
			String[] ours = current.trim().split("\\."), theirs = remote.trim().split("\\.");
			for (int i = 0; i < Math.max(ours.length, theirs.length); i++) {
				// Long.parseLong throws NumberFormatException on a part such as 1-beta, or on the
				// empty part that 1..2 splits into. isNewer does not catch it, so it leaves the
				// calling callback.
				long a = i < ours.length ? Long.parseLong(ours[i]) : 0, b = i < theirs.length ? Long.parseLong(theirs[i]) : 0;
				// The first unequal part decides, and the remote is newer only when our part is
				// smaller. Equal versions fall through to false.
				if (a != b) return a < b;
			}
			return false;
		}
		
		@Override
		public void onCancelled(DatabaseError error)
		{
			// The code and message are only read into locals; no dialog or retry follows.
			final int _errorCode = error.getCode();
			final String _errorMessage = error.getMessage();
		}
		
		@Override
		public void onChildAdded(DataSnapshot snapshot, String previousChildName)
		{
			// The indicator carries the full generic type HashMap<String, Object>, which a plain
			// Class argument cannot express because of erasure.
			AddedTypeIndicator _ind = new AddedTypeIndicator(this);
			final String _childKey = snapshot.getKey();
			final HashMap<String, Object> _childValue = snapshot.getValue(_ind);
			// Only the child whose key matches the decoded constant is acted on; every other added
			// child is ignored.
			if (_childKey.equals(StringDecoder.decode(""))) {
				// A version entry is required before any dialog appears. Without it neither the
				// maintenance nor the message branch runs, since both sit inside this block.
				if (_childValue.containsKey(StringDecoder.decode(""))) {
					// The remote value is stringified, so a number stored in the database works as
					// well as a string. isNewer then picks between the update prompt and the
					// notice branches.
					if (isNewer(activity.versionName, _childValue.get(StringDecoder.decode("")).toString())) {
						// Held in a local, not in activity.alertDialog, so the OK-button listeners
						// never reach it; only the update button's click closes it.
						final AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
						View inflate = activity.getLayoutInflater().inflate(R.layout.update_dialog, null);
						alertDialog.setView(inflate);
						
						LinearLayout bg = inflate.findViewById(R.id.bg);
						TextView title = inflate.findViewById(R.id.title);
						TextView msg1 = inflate.findViewById(R.id.msg1);
						TextView msg2 = inflate.findViewById(R.id.msg2);
						LinearLayout update_btn = inflate.findViewById(R.id.update_btn);
						
						// GradientDrawable takes the radius in pixels. The fill 0xFF15161A has
						// alpha FF, so the banner is fully opaque.
						bg.setBackground(new UpdateBannerDrawable(this).applyCornerAndColor(15, 0xFF15161A));
						
						// Style 1 is Typeface.BOLD and 0 is Typeface.NORMAL, applied on top of the
						// font loaded from assets.
						title.setTypeface(Typeface.createFromAsset(activity.getAssets(),  StringDecoder.decode("")), 1);
						msg1.setTypeface(Typeface.createFromAsset(activity.getAssets(),  StringDecoder.decode("")), 0);
						msg2.setTypeface(Typeface.createFromAsset(activity.getAssets(),  StringDecoder.decode("")), 1);
						activity.applyOutlineCardStyle(update_btn,  StringDecoder.decode(""), StringDecoder.decode(""), 12, 0, StringDecoder.decode(""));
						msg1.setText(StringDecoder.decode(""));
						update_btn.setOnClickListener(new View.OnClickListener(){public void onClick(View _view){
								activity._clickAnimation(update_btn);
								// The prompt closes before the progress dialog opens, so only one
								// dialog shows during the download.
								alertDialog.dismiss();
								// The link is read at click time, from the map of the event that
								// built this prompt.
								final String downloadLink = _childValue.get(StringDecoder.decode("")).toString();
								String fileName;
								try {
									// The link is URL-decoded before taking the text after the
									// last slash, e.g. a path ending /my%20app.apk yields my
									// app.apk. A link with no slash keeps its whole decoded text,
									// since lastIndexOf returns -1.
									String decoded = URLDecoder.decode(downloadLink,  StringDecoder.decode(""));
									fileName = decoded.substring(decoded.lastIndexOf('/') + 1);
								} catch (Exception e) {
									// A malformed escape or unsupported charset lands here, and a
									// name built around the current epoch milliseconds is used
									// instead.
									fileName = StringDecoder.decode("") + System.currentTimeMillis() + StringDecoder.decode("");
								}
								// fileName is assigned in two places, so a final copy is needed
								// for the worker thread's anonymous class to capture it.
								final String finalFileName = fileName;
								
								AlertDialog progressDialog = new AlertDialog.Builder(activity).create();
								View progressView = activity.getLayoutInflater().inflate(R.layout.download_dialog, null);
								progressDialog.setView(progressView);
								
								ProgressBar progressBar = progressView.findViewById(R.id.progress_bar_view);
								TextView txtPercent = progressView.findViewById(R.id.title);
								TextView txtDown = progressView.findViewById(R.id.msg1);
								LinearLayout bg = progressView.findViewById(R.id.bg);
								
								// UpdateChildListener.this is needed because inside the anonymous
								// click handler plain this is the OnClickListener.
								bg.setBackground(new DownloadDialogDrawable(UpdateChildListener.this).applyCornerAndColor(15, 0xFFFFFFFF));
								
								txtPercent.setTypeface(Typeface.createFromAsset(activity.getAssets(),  StringDecoder.decode("")), 1);
								txtDown.setTypeface(Typeface.createFromAsset(activity.getAssets(),  StringDecoder.decode("")), 0);
								
								// Back presses and outside taps cannot close the progress dialog;
								// it closes only in the success or failure runnable.
								progressDialog.setCancelable(false);
								// A transparent window background lets the rounded drawable on bg
								// show its corners instead of the default dialog frame.
								progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
								progressDialog.show();
								// Network and file I/O run on a new thread because Android forbids
								// network access on the main thread. Every view update is posted
								// back with runOnUiThread.
								new Thread(new Runnable() {
										@Override
										public void run() {
											try {
												File apkFile = new File(activity.getExternalCacheDir(), finalFileName);
												// Removes any file left under the same name by an
												// earlier attempt before writing starts.
												if (apkFile.exists()) apkFile.delete();
												URL url = new URL(downloadLink);
												java.net.HttpURLConnection connection = (java.net.HttpURLConnection) url.openConnection();
												connection.connect();
												int totalLength = connection.getContentLength();
												// Try-with-resources closes both streams even when a
												// read or write throws, before control reaches the
												// outer catch.
												try (java.io.InputStream input = new java.io.BufferedInputStream(connection.getInputStream());
														java.io.OutputStream output = new java.io.FileOutputStream(apkFile)) {
													// At most 1024 bytes move per read, so a 2 MB file
													// takes at least 2048 reads and as many posted UI
													// updates.
													byte[] buffer = new byte[1024];
													int count;
													long total = 0;
													while ((count = input.read(buffer)) != -1) {
														total += count;
														// A fresh final copy per chunk makes each posted
														// runnable show the total at its own moment.
														final long finalTotal = total;
														activity.runOnUiThread(new Runnable() {
																@Override
																public void run() {
																	// finalTotal is long, so the product does not
																	// overflow. For example, 524288 of 2097152 bytes
																	// gives 52428800 / 2097152 = 25 percent.
																	int progress = (int) (finalTotal * 100 / totalLength);
																	progressBar.setProgress(progress);
																	txtPercent.setText(StringDecoder.decode("") + progress +  StringDecoder.decode(""));
																	// Float division by 1024 × 1024 turns 524288 bytes
																	// into 0.5 and 2097152 into 2.0 megabytes.
																	float downloadedMB = finalTotal / (1024f * 1024f);
																	float totalMB = totalLength / (1024f * 1024f);
																	txtDown.setText(String.format( StringDecoder.decode(""), downloadedMB, totalMB));
																}
															});
														output.write(buffer, 0, count);
													}
													output.flush();
												}
												// Posted only after the streams have closed, so the
												// installer receives the complete file.
												activity.runOnUiThread(new Runnable() {
														@Override
														public void run() {
															progressDialog.dismiss();
															Uri apkUri;
															if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
																apkUri = FileProvider.getUriForFile(activity, activity.getPackageName() +  StringDecoder.decode(""), apkFile);
															} else {
																apkUri = Uri.fromFile(apkFile);
															}
															Intent intent = new Intent(StringDecoder.decode(""));
															intent.setDataAndType(apkUri,  StringDecoder.decode(""));
															// NEW_TASK lets the intent start as its own task,
															// and GRANT_READ_URI_PERMISSION lets the receiving
															// app open the content URI.
															intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
															activity.startActivity(intent);
														}
													});
											} catch (Exception e) {
												// Any failure in connecting, reading or writing
												// lands here. The uncancelable progress dialog is
												// closed on the UI thread and a long toast is shown.
												activity.runOnUiThread(new Runnable() {
														@Override
														public void run() {
															progressDialog.dismiss();
															Toast.makeText(activity,  StringDecoder.decode(""), Toast.LENGTH_LONG).show();
														}
													});
												e.printStackTrace();
											}
										}
									}).start();
							}});
						// The prompt is not cancelable, so back and outside taps leave it open.
						alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
						alertDialog.setCancelable(false);
						alertDialog.show();
					}
					else {
						// With no update due, a matching value shows the maintenance notice;
						// otherwise non-empty text shows a message dialog.
						if (_childValue.containsKey(StringDecoder.decode(""))) {
							if (_childValue.get(StringDecoder.decode("")).toString().equals(StringDecoder.decode(""))) {
								// Stored in the shared field, replacing any earlier reference, so
								// the dismiss listeners act on the newest dialog.
								activity.alertDialog = new AlertDialog.Builder(activity).create();
								View inflate = activity.getLayoutInflater().inflate(R.layout.maintenance_dialog, null);
								activity.alertDialog.setView(inflate);
								
								LinearLayout bg = inflate.findViewById(R.id.home_layout);
								TextView title = inflate.findViewById(R.id.text_view5);
								TextView msg = inflate.findViewById(R.id.text_view7);
								
								activity.applyCardStyle(bg,  StringDecoder.decode(""), StringDecoder.decode(""), 10, 0, StringDecoder.decode(""));
								
								// Not cancelable, and no dismiss listener is attached here, so
								// back and outside taps cannot close this notice.
								activity.alertDialog.setCancelable(false);
								activity.alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
								activity.alertDialog.show();
							}
							else {
								// An empty text value shows nothing; only non-empty text opens the
								// message dialog.
								if (!(_childValue.get(StringDecoder.decode("")).toString()).isEmpty()) {
									if (_childValue.containsKey(StringDecoder.decode(""))) {
										activity.alertDialog = new AlertDialog.Builder(activity).create();
										View inflate = activity.getLayoutInflater().inflate(R.layout.message_dialog, null);
										activity.alertDialog.setView(inflate);
										
										LinearLayout bg = inflate.findViewById(R.id.home_layout);
										TextView msg = inflate.findViewById(R.id.msg);
										Button ok_btn = inflate.findViewById(R.id.ok_btn);
										
										// A 10-pixel radius on an opaque white fill.
										bg.setBackground(new MessageDialogDrawable(this).applyCornerAndColor(10, 0xFFFFFFFF));
										msg.setText((_childValue.get(StringDecoder.decode("")).toString()));
										activity.applyCardStyle(ok_btn,  StringDecoder.decode(""), StringDecoder.decode(""), 100, 0, StringDecoder.decode(""));
										// The listener reads activity.alertDialog at click time,
										// which is this dialog unless a later event has replaced
										// the field.
										ok_btn.setOnClickListener(new AddedDismissListener(this));
										
										activity.alertDialog.setCancelable(false);
										activity.alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
										activity.alertDialog.show();
									}
								}
							}
						}
					}
				}
			}
		}
		
		/**
		 * Runs the same decision chain as onChildAdded whenever the matching child is edited, so a
		 * version bump or a new message reaches a running app. It uses the Changed-prefixed
		 * indicator, drawables and dismiss listener.
		 */
		@Override
		public void onChildChanged(DataSnapshot snapshot, String previousChildName)
		{
			ChangedTypeIndicator _ind = new ChangedTypeIndicator(this);
			final String _childKey = snapshot.getKey();
			final HashMap<String, Object> _childValue = snapshot.getValue(_ind);
			if (_childKey.equals(StringDecoder.decode(""))) {
				if (_childValue.containsKey(StringDecoder.decode(""))) {
					if (isNewer(activity.versionName, _childValue.get(StringDecoder.decode("")).toString())) {
						// Local again, so it is independent of the activity's shared alertDialog
						// field.
						final AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
						View inflate = activity.getLayoutInflater().inflate(R.layout.update_dialog, null);
						alertDialog.setView(inflate);
						
						LinearLayout bg = inflate.findViewById(R.id.bg);
						TextView title = inflate.findViewById(R.id.title);
						TextView msg1 = inflate.findViewById(R.id.msg1);
						TextView msg2 = inflate.findViewById(R.id.msg2);
						LinearLayout update_btn = inflate.findViewById(R.id.update_btn);
						
						bg.setBackground(new ChangedBannerDrawable(this).applyCornerAndColor(15, 0xFF15161A));
						
						title.setTypeface(Typeface.createFromAsset(activity.getAssets(),  StringDecoder.decode("")), 1);
						msg1.setTypeface(Typeface.createFromAsset(activity.getAssets(),  StringDecoder.decode("")), 0);
						msg2.setTypeface(Typeface.createFromAsset(activity.getAssets(),  StringDecoder.decode("")), 1);
						activity.applyOutlineCardStyle(update_btn,  StringDecoder.decode(""), StringDecoder.decode(""), 12, 0, StringDecoder.decode(""));
						msg1.setText(StringDecoder.decode(""));
						update_btn.setOnClickListener(new View.OnClickListener(){public void onClick(View _view){
								activity._clickAnimation(update_btn);
								alertDialog.dismiss();
								final String downloadLink = _childValue.get(StringDecoder.decode("")).toString();
								String fileName;
								try {
									String decoded = URLDecoder.decode(downloadLink,  StringDecoder.decode(""));
									fileName = decoded.substring(decoded.lastIndexOf('/') + 1);
								} catch (Exception e) {
									fileName = StringDecoder.decode("") + System.currentTimeMillis() + StringDecoder.decode("");
								}
								final String finalFileName = fileName;
								
								AlertDialog progressDialog = new AlertDialog.Builder(activity).create();
								View progressView = activity.getLayoutInflater().inflate(R.layout.download_dialog, null);
								progressDialog.setView(progressView);
								
								ProgressBar progressBar = progressView.findViewById(R.id.progress_bar_view);
								TextView txtPercent = progressView.findViewById(R.id.title);
								TextView txtDown = progressView.findViewById(R.id.msg1);
								LinearLayout bg = progressView.findViewById(R.id.bg);
								
								// Gives the progress panel the same 15-pixel white rounded
								// background as the added-child path.
								bg.setBackground(new ChangedDownloadDrawable(UpdateChildListener.this).applyCornerAndColor(15, 0xFFFFFFFF));
								
								txtPercent.setTypeface(Typeface.createFromAsset(activity.getAssets(),  StringDecoder.decode("")), 1);
								txtDown.setTypeface(Typeface.createFromAsset(activity.getAssets(),  StringDecoder.decode("")), 0);
								
								progressDialog.setCancelable(false);
								progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
								progressDialog.show();
								// The download, progress and install steps match the added-child
								// path line for line.
								new Thread(new Runnable() {
										@Override
										public void run() {
											try {
												File apkFile = new File(activity.getExternalCacheDir(), finalFileName);
												if (apkFile.exists()) apkFile.delete();
												URL url = new URL(downloadLink);
												java.net.HttpURLConnection connection = (java.net.HttpURLConnection) url.openConnection();
												connection.connect();
												int totalLength = connection.getContentLength();
												try (java.io.InputStream input = new java.io.BufferedInputStream(connection.getInputStream());
														java.io.OutputStream output = new java.io.FileOutputStream(apkFile)) {
													byte[] buffer = new byte[1024];
													int count;
													long total = 0;
													while ((count = input.read(buffer)) != -1) {
														total += count;
														final long finalTotal = total;
														activity.runOnUiThread(new Runnable() {
																@Override
																public void run() {
																	int progress = (int) (finalTotal * 100 / totalLength);
																	progressBar.setProgress(progress);
																	txtPercent.setText(StringDecoder.decode("") + progress +  StringDecoder.decode(""));
																	float downloadedMB = finalTotal / (1024f * 1024f);
																	float totalMB = totalLength / (1024f * 1024f);
																	txtDown.setText(String.format( StringDecoder.decode(""), downloadedMB, totalMB));
																}
															});
														output.write(buffer, 0, count);
													}
													output.flush();
												}
												activity.runOnUiThread(new Runnable() {
														@Override
														public void run() {
															progressDialog.dismiss();
															Uri apkUri;
															if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
																apkUri = FileProvider.getUriForFile(activity, activity.getPackageName() +  StringDecoder.decode(""), apkFile);
															} else {
																apkUri = Uri.fromFile(apkFile);
															}
															Intent intent = new Intent(StringDecoder.decode(""));
															intent.setDataAndType(apkUri,  StringDecoder.decode(""));
															intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
															activity.startActivity(intent);
														}
													});
											} catch (Exception e) {
												activity.runOnUiThread(new Runnable() {
														@Override
														public void run() {
															progressDialog.dismiss();
															Toast.makeText(activity,  StringDecoder.decode(""), Toast.LENGTH_LONG).show();
														}
													});
												e.printStackTrace();
											}
										}
									}).start();
							}});
						alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
						alertDialog.setCancelable(false);
						alertDialog.show();
					}
					else {
						if (_childValue.containsKey(StringDecoder.decode(""))) {
							// As in onChildAdded, a matching value replaces activity.alertDialog
							// with the maintenance notice.
							if (_childValue.get(StringDecoder.decode("")).toString().equals(StringDecoder.decode(""))) {
								activity.alertDialog = new AlertDialog.Builder(activity).create();
								View inflate = activity.getLayoutInflater().inflate(R.layout.maintenance_dialog, null);
								activity.alertDialog.setView(inflate);
								
								LinearLayout bg = inflate.findViewById(R.id.home_layout);
								TextView title = inflate.findViewById(R.id.text_view5);
								TextView msg = inflate.findViewById(R.id.text_view7);
								
								activity.applyCardStyle(bg,  StringDecoder.decode(""), StringDecoder.decode(""), 10, 0, StringDecoder.decode(""));
								
								activity.alertDialog.setCancelable(false);
								activity.alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
								activity.alertDialog.show();
							}
							else {
								if (!(_childValue.get(StringDecoder.decode("")).toString()).isEmpty()) {
									if (_childValue.containsKey(StringDecoder.decode(""))) {
										activity.alertDialog = new AlertDialog.Builder(activity).create();
										View inflate = activity.getLayoutInflater().inflate(R.layout.message_dialog, null);
										activity.alertDialog.setView(inflate);
										
										LinearLayout bg = inflate.findViewById(R.id.home_layout);
										TextView msg = inflate.findViewById(R.id.msg);
										Button ok_btn = inflate.findViewById(R.id.ok_btn);
										
										bg.setBackground(new ChangedMessageDrawable(this).applyCornerAndColor(10, 0xFFFFFFFF));
										msg.setText((_childValue.get(StringDecoder.decode("")).toString()));
										activity.applyCardStyle(ok_btn,  StringDecoder.decode(""), StringDecoder.decode(""), 100, 0, StringDecoder.decode(""));
										// Dismisses whatever activity.alertDialog holds at click
										// time.
										ok_btn.setOnClickListener(new ChangedDismissListener(this));
										
										activity.alertDialog.setCancelable(false);
										activity.alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
										activity.alertDialog.show();
									}
								}
							}
						}
					}
				}
			}
		}
		
		/**
		 * Reordering is ignored, because the dialog choice depends on key and contents, not
		 * position.
		 */
		@Override
		public void onChildMoved(DataSnapshot snapshot, String previousChildName)
		{
		}
		
		@Override
		public void onChildRemoved(DataSnapshot snapshot)
		{
			// Only the key and map are read. Any dialog already showing stays open, since nothing
			// here dismisses it.
			RemovedTypeIndicator _ind = new RemovedTypeIndicator(this);
			final String _childKey = snapshot.getKey();
			final HashMap<String, Object> _childValue = snapshot.getValue(_ind);
		}
	}
