/*
 * Composes and sends a Weibo post in one of four modes chosen by the "type" extra: a new status (0
 * or any unlisted value), a repost with an option (1), a direct repost (2) or a reply to a comment
 * (3). onCreate reads the extras before initViews, whose switch on type shows or hides the repost
 * options and the photo and location buttons. A TextWatcher keeps the 140-unit counter and the
 * topic suggestions current, while fetchLocation and the photo picker fill latitude, longitude and
 * imagePath. onClick reads those fields to pick the StatusesAPI or CommentsAPI call, and handler
 * runs the location results and network replies on the main thread.
 */
package com.dordevio.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dordevio.R;
import com.dordevio.adapter.TrendsAdapter;
import com.dordevio.type.Trends;
import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.api.CommentsAPI;
import com.weibo.sdk.android.api.StatusesAPI;
import com.weibo.sdk.android.api.WeiboAPI.COMMENTS_TYPE;
import com.weibo.sdk.android.keep.AccessTokenKeeper;
import com.weibo.sdk.android.net.RequestListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NewWeiboActivity extends MainActivity{

	EditText contentEdit;
	LinearLayout locationLayout;
	private ImageButton locationButton;
	private ImageButton addPhotoButton;
	private ImageButton topicButton;
	private ImageButton mentionButton;
	private ImageButton emojiButton;
	Button sendButton;
	
	private LinearLayout clearLayout;
	TextView wordCountView;
	
	ListView suggestionList;
	ImageView photoPreview;
	ImageView placeholderView;
	TextView clearLocationView;
	
	RelativeLayout pickerPanel;
	LinearLayout bottomBar;
    
    /**
     * Empty until fetchLocation stores a GPS fix, reset to empty by the clear-location dialog, and
     * passed as-is to update and upload, so a post without a fix sends empty strings.
     */
    String latitude="";
    String longitude="";
    
    int insertMode;	//1表示@，0表示#
    
    /**
     * Suggestions matched against the editor text by the TextWatcher; an entry is flagged selected
     * while its name appears anywhere in the content.
     */
    final List<Trends> trends=new ArrayList<Trends>();
    private TrendsAdapter adapter;
    private Oauth2AccessToken accessToken;

    static final int CAMERA_FILE = 1010; // 拍照
    static final int IMAGE_FILE = 1020; // 相册
    /**
     * Camera captures are written here under a name from createImageFileName.
     */
    static final File cameraDir = new File(Environment.getExternalStorageDirectory()+ "/DCIM/Camera");
    File cameraFile;
    /**
     * Null or empty means the default mode sends text only; once a photo is chosen it ends up
     * holding the path of the scaled copy written by loadScaledBitmap, not the original file.
     */
    String imagePath;		//图片地址
    
    boolean isRepostChecked;	//标记是否选中repost
    
    private LinearLayout repostOptionsLayout;
    private CheckBox repostCheckBox;
    private TextView repostHint;
    /**
     * Set from the intent in onCreate before initViews; it picks both the layout in initViews and
     * the send path in onClick.
     */
    private int type;
    private String statusId = "";
    private String draftText = "";
    private String commentId;
    
	/**
	 * Counts length in Weibo units: each char outside 0x00–0xFF counts one, the others count half,
	 * rounded up. For "ab中": len 3, doubleBytes 1, singleBytes 2, result 1 + 2/2 = 2. For "abc":
	 * singleBytes 3 is odd, so (3+1)/2 = 2.
	 */
	public static int countWeiboChars(String str) {
		int len = str.length();
		String regex = "[^\\x00-\\xff]";
		Matcher m = Pattern.compile(regex).matcher(str);
		int doubleBytes = 0;
		while (m.find())
			doubleBytes++;
		int singleBytes = len - doubleBytes;
		int weiboCount = 0;
		if (singleBytes % 2 != 0) {
			weiboCount = doubleBytes + (singleBytes + 1) / 2;
		} else {
			weiboCount = doubleBytes + singleBytes / 2;
		}
		return weiboCount;
	}
    
    /**
     * Decodes the file downscaled by a power of two, then saves that bitmap under a new
     * timestamped name and points imagePath at the saved copy, which is the file that upload later
     * sends. The first pass with inJustDecodeBounds only fills outWidth and outHeight, so the file
     * is opened a second time for the real decode.
     */
    private Bitmap loadScaledBitmap(File file) {
		Bitmap result = null;
		try {
			// 先只读取图片尺寸，再按比例缩小解码
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			FileInputStream stream = new FileInputStream(file);
			BitmapFactory.decodeStream(stream, null, options);
			stream.close();

			int scale = 1;
			if (options.outHeight > 1000 || options.outWidth > 1000) {
				// scale = 2^round(log2(max/500)). A 4000-pixel side gives log2(8) = 3, so scale 8
				// and about 500 px; 1500 gives round(1.58) = 2, so scale 4 and 375 px. Images no
				// larger than 1000 on both sides keep scale 1.
				scale = (int) Math.pow(2, (int) Math.round(Math.log(500.0/ (double) Math.max(options.outHeight, options.outWidth)) / Math.log(0.5)));
			}
			// A fresh Options clears inJustDecodeBounds, so this pass returns pixels.
			options = new BitmapFactory.Options();
			options.inSampleSize = scale;
			stream = new FileInputStream(file);
			result = BitmapFactory.decodeStream(stream, null, options);
			stream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Replaces the path that onActivityResult just set; mkdirs creates the folder when it is
		// absent.
		imagePath=Environment.getExternalStorageDirectory() + java.io.File.separator + "Readfun/bookCover/" +createImageFileName();
		new File(imagePath).getParentFile().mkdirs();
		activityHelper.saveBitmap(result,imagePath);
		return result;
	}
    
	/**
	 * Offers camera or gallery. Each choice starts an activity whose result arrives in
	 * onActivityResult under CAMERA_FILE or IMAGE_FILE. The camera branch stores cameraFile first,
	 * because the capture writes to that file and onActivityResult reads its path back.
	 */
	private void showImagePicker() {
		ContextThemeWrapper ctw = new ContextThemeWrapper(this,android.R.style.Theme_Light);
		  final String[] pickerString = {"相机拍摄","本地相册"};
		  final ArrayAdapter<String> adapter=new ArrayAdapter<String>(ctw, android.R.layout.simple_list_item_1, pickerString);
		  AlertDialog.Builder builder=new AlertDialog.Builder(ctw);
		  builder.setTitle("添加图片");
		  // -1 preselects nothing; picking either row starts its activity and closes the dialog.
		  builder.setSingleChoiceItems(adapter, -1, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				if("相机拍摄".equals(pickerString[which])){
					cameraFile = new File(cameraDir, createImageFileName());
					startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile)), CAMERA_FILE);
				}else{
				startActivityForResult(new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,"image/*"), IMAGE_FILE);
				}
				dialog.dismiss();
			}
		  });
		  builder.create().show();
	 }
    
	/**
	 * The quoted IMG is literal, so the name is IMG_ plus the date and the time to the second,
	 * then .jpg; two calls within the same second return the same name.
	 */
	final String createImageFileName() {
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
		String filename = dateFormat.format(date) + ".jpg";
		return filename;
	}

	/**
	 * Runs on a worker thread and takes only the last known GPS fix, without requesting new
	 * updates. It writes latitude and longitude from that thread, then messages handler so the
	 * views change on the main thread: 0x111 when there is no fix, 0x321 once the coordinates are
	 * stored.
	 */
	private void fetchLocation() {
		
	    new Thread (new Runnable() {  
	    	public void run () {  
	           LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
	           Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER); //用gps定位得到经纬度
	           if(location==null){
	        	   handler .sendEmptyMessage(0x111);
	           }else{
	        	   latitude = String.valueOf(location.getLatitude());//设置经纬度
	        	   longitude = String .valueOf(location.getLongitude());
	        	   handler .sendEmptyMessage(0x321);
	           }
	  } 
	    }).start ();
	    
		
	}
	
    /**
     * Built with the activity on the main thread, so the location messages and the posted network
     * results run where views may be changed.
     */
    Handler handler = new Handler() {  
    	public void handleMessage( Message msg ) {   
    	           switch(msg.what){
    	           case 0x111:
    		       // On failure the location row that the location button showed is hidden again,
    		       // and the user is asked to turn on network and GPS.
    		       locationLayout.setVisibility(View .GONE);
    	           clearLocationView.setVisibility(View.GONE);
    	           Toast .makeText(getApplicationContext(), "定位失败，请打开网络和GPS", Toast .LENGTH_SHORT).show();    	   
    	   		   break;
    	           case 0x321:
    	           clearLocationView.setVisibility(View.VISIBLE);
    	   		   break;
    	           }
    	     }   
    }; 
	
	/**
	 * Binds views and listeners. It reads type, so onCreate must set type from the intent before
	 * calling it. It ends by loading draftText into the editor.
	 */
	@Override
	public void initViews(Activity mainActivity) {
		super.initViews(mainActivity);
		setTitleText("发微博");
		showRightButton(R.string.weibo_send);
		
		clearLayout=(LinearLayout)findViewById(R.id.clearlayout);
		wordCountView=(TextView)findViewById(R.id.wordCountView);
		contentEdit=(EditText)findViewById(R.id.contentEditText);
		contentEdit.setOnClickListener(this);
		locationButton=(ImageButton)findViewById(R.id.locationButton);
		addPhotoButton=(ImageButton)findViewById(R.id.addPhotoButton);
		topicButton=(ImageButton)findViewById(R.id.topicButton);
		mentionButton=(ImageButton)findViewById(R.id.mentionButton);
		emojiButton=(ImageButton)findViewById(R.id.emojiButton);
		sendButton=(Button)findViewById(R.id.sendbutton);
		sendButton.setOnClickListener(this);
		clearLocationView=(TextView)findViewById(R.id.clearLocationTextView);
		clearLocationView.setOnClickListener(this);
		
		locationLayout=(LinearLayout)findViewById(R.id.locationLayout);
		suggestionList=(ListView)findViewById(R.id.topicsList);
		placeholderView=(ImageView)findViewById(R.id.placeHolderTextView);
		pickerPanel=(RelativeLayout)findViewById(R.id.panel);
		bottomBar=(LinearLayout) findViewById(R.id.controlBar);
		adapter=new TrendsAdapter(NewWeiboActivity.this, trends);
		photoPreview=(ImageView)findViewById(R.id.photoperview);
		
		//顶栏
				repostOptionsLayout=(LinearLayout)findViewById(R.id.repostOptionsLayout);
				repostCheckBox=(CheckBox)findViewById(R.id.repostCheckBox);
				repostHint=(TextView)findViewById(R.id.repostHintTextView);
		
				repostCheckBox=(CheckBox) findViewById(R.id.repostCheckBox);
				repostCheckBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
					
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
									// Stored so that a type 1 send can choose a repost (checked)
									// or a comment only (unchecked).
									isRepostChecked=isChecked;
					}
				});
				
				// Modes 1 to 3 act on an existing status, so photo and location are hidden; only
				// the default mode can upload an image or send coordinates.
				switch (type) {
				case 1:
					//转发
					repostHint.setText("同时发一条微博");
					repostOptionsLayout.setVisibility(View.VISIBLE);
					
					//去除图片和位置
					locationButton.setVisibility(View.GONE);
					addPhotoButton.setVisibility(View.GONE);
					break;
				case 2:
					//回复	
					repostHint.setText("同时作为评论发布");
					repostOptionsLayout.setVisibility(View.VISIBLE);

					//去除图片和位置
					locationButton.setVisibility(View.GONE);
					addPhotoButton.setVisibility(View.GONE);
				break;
				
				case 3:
				//回复评论	
					repostHint.setText("同时发一条微博");
					repostOptionsLayout.setVisibility(View.VISIBLE);
					locationButton.setVisibility(View.GONE);
					addPhotoButton.setVisibility(View.GONE);
				break;
					default:
						//发微博
						repostOptionsLayout.setVisibility(View.GONE);
						locationButton.setVisibility(View.VISIBLE);
						addPhotoButton.setVisibility(View.VISIBLE);
				break;
				}
				
				
			    photoPreview.setOnClickListener(this);
			    
			    suggestionList.setAdapter(adapter);
			    suggestionList.setOnItemClickListener(new OnItemClickListener() {
					
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
				
				// The chosen text plus a space replaces the selection: the placeholder name that the
				// topic (insertMode 0) and mention buttons select, or nothing, so it goes in at the
				// cursor.
				String selectedtopic=trends.get(position).getName();
				if(insertMode==0){
					int i=contentEdit.getSelectionStart();
					contentEdit.getText().replace(i, contentEdit.getSelectionEnd(), selectedtopic+" ");
				}else{
					int i=contentEdit.getSelectionStart();
					contentEdit.getText().replace(i, contentEdit.getSelectionEnd(), selectedtopic+" ");
				}
				
					}
				});
	
				contentEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Matching runs only when the text is non-empty and there are trends to compare
				// against.
				if(s!=null&&s.length()!=0&&trends.isEmpty()==false){
				//刚输入@、#或占位文字时不作匹配提示
				if((count==1&&s.charAt(start)=='@')||(count==1&&s.charAt(start)=='#')||(count==9&&s.toString().startsWith("#请插入话题名称#", start))||(count==7&&s.toString().startsWith("@你想提到谁？", start))){
					suggestionList.setVisibility(View.GONE);
					placeholderView.setVisibility(View.VISIBLE);
					
				}else{
				
					// Any match shows the list. When nothing matches, the list keeps whatever
					// visibility it had before.
					for(Trends trend:trends){
					if(s.toString().contains(trend.getName())){
					trend.setIsSelected(true);
					suggestionList.setVisibility(View.VISIBLE);
					placeholderView.setVisibility(View.GONE);
					
					}else{
					trend.setIsSelected(false);
					}
					
					}
				adapter.notifyDataSetChanged();
			}
			}
				
			}
			
			//查看字数
			@Override
			public void afterTextChanged(Editable s) {
				
				int wordCount=countWeiboChars(s.toString());
				// Shows the units left, which go negative past the limit; 150 units shows -10.
				// Only the send path enforces the range.
				wordCountView.setText(String.valueOf(140-wordCount));
				
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			
				
			}
		});
		
			    // Loaded after the watcher is attached, so the counter reflects the draft from the
			    // start.
			    contentEdit.setText(draftText);
			    mentionButton.setOnClickListener(this);
			    emojiButton.setOnClickListener(this);
			    locationButton.setOnClickListener(this);
			    addPhotoButton.setOnClickListener(this);
			    topicButton.setOnClickListener(this);
			    emojiButton.setOnClickListener(this);
			    clearLayout.setOnClickListener(this);
			    
	}
	
	/**
	 * Only RESULT_OK is handled, so cancelling the camera or gallery leaves imagePath as it was.
	 * Each branch first points imagePath at the source file; loadScaledBitmap then swaps in its
	 * copy and the preview is shown. An empty editor gets the default share text, with the cursor
	 * at its end.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		 Bitmap bitmap;
		 if (resultCode == RESULT_OK) {
	            switch(requestCode) {
	                case CAMERA_FILE:
	                	imagePath=cameraFile.getAbsolutePath();
	                	System.out.println(imagePath);
	                	bitmap=loadScaledBitmap(new File(imagePath));
	                	photoPreview.setImageBitmap(bitmap);
	                	photoPreview.setVisibility(View.VISIBLE);
	                	if(android.text.TextUtils.isEmpty(contentEdit.getText().toString())){
	                		contentEdit.setText("分享图片");
	                		Editable etext=contentEdit.getEditableText();
	                		Selection.setSelection(etext, etext.length());
	                	}
	                    System.out.println("++++++相机+++++");
	                    break;
	                case IMAGE_FILE:
	                	Uri uri=data.getData();
	                	String scheme=uri.getScheme();
	                	// file: URIs carry the path directly; content: URIs need the MediaStore
	                	// lookup below.
	                	if(scheme.equalsIgnoreCase("file")){
	                		imagePath=uri.getPath();
		                	System.out.println(imagePath);
		                	bitmap=loadScaledBitmap(new File(imagePath));
		                	photoPreview.setImageBitmap(bitmap);
		                	photoPreview.setVisibility(View.VISIBLE);
		                	if(android.text.TextUtils.isEmpty(contentEdit.getText().toString())){
		                		contentEdit.setText("分享图片");
		                		Editable etext=contentEdit.getEditableText();
		                		Selection.setSelection(etext, etext.length());
		                	}
	                	}else if(scheme.equalsIgnoreCase("content")){
	                		// The file path is read from the first row's DATA column.
	                		Cursor cursor = this.getContentResolver().query(uri, null, null, null, null);
	                		cursor.moveToFirst();
	                		imagePath= cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
	                		bitmap=loadScaledBitmap(new File(imagePath));
		                	photoPreview.setImageBitmap(bitmap);
		                	photoPreview.setVisibility(View.VISIBLE);
		                	if(android.text.TextUtils.isEmpty(contentEdit.getText().toString())){
		                		contentEdit.setText("分享图片");
		                		Editable etext=contentEdit.getEditableText();
		                		Selection.setSelection(etext, etext.length());
		                	}
	                	}
	                    break;

	            }
	        }
		 
		super.onActivityResult(requestCode, resultCode, data);
		
	}
	
	/**
	 * Handles this screen's ids, then passes the click to super.onClick. The one exception is
	 * clearlayout with an empty editor, which returns early.
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.locationButton:
			locationLayout.setVisibility(View.VISIBLE);
			clearLocationView.setVisibility(View.GONE);
			fetchLocation();
			break;
		case R.id.addPhotoButton:
			showImagePicker();
			break;
			
		case R.id.sendbutton:
		case R.id.ButtonHeaderRight:
			// Counted once for every mode, but only type 1 and the default mode check the 1..140
			// range; types 2 and 3 send text of any length.
			int count=countWeiboChars(contentEdit.getText().toString());
			switch(type){
			case 1:
				
				if(count>140||count==0){
				if(count==0){
				
					showToast("您还没有输入任何内容");
					// This break leaves the type switch, so nothing is sent; the outer break and
					// super.onClick still follow.
					break;
					
				}else{
					showToast("输入文字超过140字限制，请重新编辑！");
					break;
				}
				
				}
				// Checks the token loaded in onCreate; each branch then rereads the stored token
				// before building its API object.
				if(accessToken.isSessionValid()){
					showLoading();
			 		if(isRepostChecked){
			 				//同时发一条微博
							accessToken = AccessTokenKeeper.readAccessToken(NewWeiboActivity.this);
							
							StatusesAPI repostAPI=new StatusesAPI(accessToken);
							// The SDK answers through the listener. onComplete hands the JSON to
							// handler, so finish and the toasts run on the main thread.
							repostAPI.repost(Long.valueOf(statusId), contentEdit.getText().toString(), COMMENTS_TYPE.BOTH, new RequestListener() {

								@Override
								public void onIOException(IOException e) {
									hideLoading();
									showToast("网络错误，请稍后重试...");
								}

								@Override
								public void onError(WeiboException e) {
									hideLoading();
									showToast("服务器出现错误，请稍后重试...");
									
								}

								@Override
								public void onComplete(final String result) {
									handler.post(new Runnable() {						    
										@Override
										public void run() {
											
											try {
												JSONObject obj=new JSONObject(result);
												// A reply containing created_at is taken as the new
												// item and the screen closes; any other reply keeps
												// the screen open with an error toast.
												if(!obj.isNull("created_at")){
													finish();
													showToast("分享成功");
												}else{
												showToast("服务器出现错误，请稍后重试...");
												}
											
											} catch (JSONException e) {
												e.printStackTrace();
												showToast("服务器出现错误，请稍后重试...");
											}
											
										}
									});
									
								}
							});
					// Skips the comment call below, which runs only when the checkbox is
					// unchecked.
					break;
				}
					//作为评论发布
					accessToken = AccessTokenKeeper.readAccessToken(NewWeiboActivity.this);
					CommentsAPI commentsAPI=new CommentsAPI(accessToken);
					// With the box unchecked, the text is posted only as a comment on statusId.
					commentsAPI.create(contentEdit.getText().toString(), Long.valueOf(statusId), false, new RequestListener() {

						@Override
						public void onIOException(IOException e) {
							hideLoading();
							showToast("网络错误，请稍后重试...");
						}

						@Override
						public void onError(WeiboException e) {
							hideLoading();
							showToast("服务器出现错误，请稍后重试...");
							
						}

						@Override
						public void onComplete(final String result) {
							handler.post(new Runnable() {						    
								@Override
								public void run() {
									
									try {
										JSONObject obj=new JSONObject(result);
										if(!obj.isNull("created_at")){
											finish();
											showToast("分享成功");
										}else{
										showToast("服务器出现错误，请稍后重试...");
										}
									
									} catch (JSONException e) {
										e.printStackTrace();
										showToast("服务器出现错误，请稍后重试...");
									}
									
								}
							});
							
						}
					});
				}else{
					showToast(R.string.unauthorize);
				}
				break;
				
			case 2:
				//回复,直接转发
				if(accessToken.isSessionValid()){
					showLoading();
							accessToken = AccessTokenKeeper.readAccessToken(NewWeiboActivity.this);
							StatusesAPI repostAPI=new StatusesAPI(accessToken);
							// Type 2 always reposts; isRepostChecked is not read here.
							repostAPI.repost(Long.valueOf(statusId), contentEdit.getText().toString(), COMMENTS_TYPE.BOTH, new RequestListener() {

								@Override
								public void onIOException(IOException e) {
									hideLoading();
									showToast("网络错误，请稍后重试...");
								}

								@Override
								public void onError(WeiboException e) {
									hideLoading();
									showToast("服务器出现错误，请稍后重试...");
									
								}

								@Override
								public void onComplete(final String result) {
									handler.post(new Runnable() {						    
										@Override
										public void run() {
											
											try {
												JSONObject obj=new JSONObject(result);
												if(!obj.isNull("created_at")){
													finish();
													showToast("分享成功");
												}else{
												showToast("服务器出现错误，请稍后重试...");
												}
											
											} catch (JSONException e) {
												e.printStackTrace();
												showToast("服务器出现错误，请稍后重试...");
											}
											
										}
									});
									
								}
							});
				}else{
					showToast(R.string.unauthorize);
				}
				break;
			
			case 3:
			//回复评论,直接回复
				if(accessToken.isSessionValid()){
					showLoading();
							accessToken = AccessTokenKeeper.readAccessToken(NewWeiboActivity.this);
							CommentsAPI  commentsAPI=new CommentsAPI(accessToken);
							// Replies to commentId under statusId; both ids come from the "cid"
							// and "id" extras.
							commentsAPI.reply(Long.valueOf(commentId),Long.valueOf(statusId), contentEdit.getText().toString(), true,false, new RequestListener() {

								@Override
								public void onIOException(IOException e) {
									e.printStackTrace();
									hideLoading();
									showToast("网络错误，请稍后重试...");
								}

								@Override
								public void onError(WeiboException e) {
									e.printStackTrace();
									hideLoading();
									showToast("服务器出现错误，请稍后重试...");
									
								}

								@Override
								public void onComplete(final String result) {
									handler.post(new Runnable() {						    
										@Override
										public void run() {
											
											try {
												JSONObject obj=new JSONObject(result);
												if(!obj.isNull("created_at")){
													finish();
													showToast("分享成功");
												}else{
												showToast("服务器出现错误，请稍后重试...");
												}
											
											} catch (JSONException e) {
												e.printStackTrace();
												showToast("服务器出现错误，请稍后重试...");
											}
											
										}
									});
									
								}
							});
				}else{
					showToast(R.string.unauthorize);
				}
				
				
			break;
			
			default:
				if(count>140||count==0){
				if(count==0){
					showToast("微博内容不能为空！");
					break;
				}else{
					showToast("输入文字超过140字限制，请重新编辑！");
					break;
				}
				}
				if(accessToken.isSessionValid()){
					showLoading();
					// With no image path (null, or emptied by deleting the preview) the text goes
					// out through update; otherwise upload sends the file at imagePath. Both calls
					// carry latitude and longitude.
					if(android.text.TextUtils.isEmpty(imagePath)){
						//直接发送文字
						accessToken = AccessTokenKeeper.readAccessToken(NewWeiboActivity.this);
						StatusesAPI statuseAPI=new StatusesAPI(accessToken);
						statuseAPI.update(contentEdit.getText().toString(),latitude,longitude, new RequestListener(){

							@Override
							public void onComplete(final String response) {
								handler.post(new Runnable() {
									
									@Override
									public void run() {
										
										try {
											JSONObject result=new JSONObject(response);
											// Only a reply with created_at is acted on; without it
											// this mode shows no toast, unlike the other modes.
											if(!result.isNull("created_at")){
												showToast("分享成功");
												finish();
												
											}
										} catch (JSONException e) {
											e.printStackTrace();
											showToast("服务器出现错误，请稍后重试...");
										}
										
										
									}
								});
								
							}

							@Override
							public void onError(WeiboException e) {
								hideLoading();
								showToast("服务器出现错误，请稍后重试...");
								
							}

							@Override
							public void onIOException(IOException e) {
								hideLoading();
								showToast("网络错误，请稍后重试...");
								
							}
							
						});
					
						// Keeps the upload call below from also running.
						break;
					}
					accessToken = AccessTokenKeeper.readAccessToken(NewWeiboActivity.this);
					StatusesAPI statuseAPI=new StatusesAPI(accessToken);
					statuseAPI.upload(contentEdit.getText().toString(),imagePath, latitude, longitude, new RequestListener(){
	
						@Override
						public void onComplete(final String response) {
							handler.post(new Runnable() {
								
								@Override
								public void run() {
									
									try {
										JSONObject result=new JSONObject(response);
										if(!result.isNull("created_at")){
										showToast("分享成功");
										finish();
										}
									} catch (JSONException e) {
										showToast("服务器出现错误，请稍后重试...");
										e.printStackTrace();
									}
									
									
								}
							});
							
						}
	
						@Override
						public void onError(WeiboException e) {
							hideLoading();
							showToast("服务器出现错误，请稍后重试...");
							
						}
	
						@Override
						public void onIOException(IOException e) {
							hideLoading();
							showToast("网络错误，请稍后重试...");
							
						}
						
					});
				}else{
					showToast(R.string.unauthorize);
				}
				break;
				
			}
			
			
			break;
			
		// Tapping the editor hides the suggestions and the placeholder, and shows the picker panel
		// and the bottom bar.
		case R.id.contentEditText:
			suggestionList.setVisibility(View.GONE);
			placeholderView.setVisibility(View.GONE);
			pickerPanel.setVisibility(View.VISIBLE);
			bottomBar.setVisibility(View.VISIBLE);
			break;
		case R.id.topicButton:
			insertMode=0;
			int i=contentEdit.getSelectionStart();
	        // Inserts the 9-char topic placeholder at the cursor and selects its 7 inner
	        // characters (i+1 to i+8), so the next typed text or chosen suggestion replaces only
	        // the name between the two #.
	        contentEdit.getText().insert(i,"#请插入话题名称#");        
	        Selection.setSelection(contentEdit.getEditableText(), i+1, i+1+7);
			break;
		case R.id.emojiButton:
			showToast("暂不支持表情，请期待更新版本");
			break;
		case R.id.mentionButton:
			insertMode=1;
			int j=contentEdit.getSelectionStart();
	        // Same as the topic button: the 7-char placeholder is inserted and the 6 characters
	        // after @ (j+1 to j+7) are selected.
	        contentEdit.getText().insert(j,"@你想提到谁？");
	     	Selection.setSelection(contentEdit.getEditableText(), j+1, j+1+6);
			break;
		case R.id.photoperview:
			new AlertDialog.Builder(NewWeiboActivity.this)
			.setTitle("注意")
			.setMessage("确定要删除图片？")
			.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// An empty imagePath makes the next default-mode send use update instead of
					// upload.
					imagePath="";
					photoPreview.setVisibility(View.GONE);
				}
			})
			.setNegativeButton("取消", null)
			.show();
			
			break;
			
		case R.id.clearLocationTextView:
			new AlertDialog.Builder(NewWeiboActivity.this)
			.setTitle("注意")
			.setMessage("确定要清除位置信息并清空微博内容？")
			.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Resets the coordinates to empty strings, so the next update or upload
					// carries no position.
					latitude="";
					longitude="";
					locationLayout.setVisibility(View.GONE);
				}
			})
			.setNegativeButton("取消", null)
			.show();
			
			
			break;
		case R.id.clearlayout:
			// When there is text, the dialog is shown and the break reaches super.onClick; with an
			// empty editor the return skips super.onClick.
			if(!android.text.TextUtils.isEmpty(contentEdit.getText().toString())){
			new AlertDialog.Builder(NewWeiboActivity.this)
			.setTitle("注意")
			.setMessage("确定要清除文字？")
			.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					contentEdit.setText("");
				}
			})
			.setNegativeButton("取消", null)
			.show();
			break;
			}
			return;
		default:
			break;
		}
		
		// Every case except an empty clearlayout reaches this call, the send ids included, so
		// MainActivity also sees those clicks.
		super.onClick(v);
	}
	
	/**
	 * Reads the mode and the ids from the intent before initViews, because the layout switch
	 * depends on type; a missing extra leaves type at 0 (new post) and the strings null. It then
	 * loads the saved token and closes the screen if the token is absent or no longer valid.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newweibo);
	    Intent intent=this.getIntent();
	    if(intent!=null){
	    	type = intent.getIntExtra("type", 0);
	    	statusId=intent.getStringExtra("id");
	    	draftText=intent.getStringExtra("status");
	    	commentId=intent.getStringExtra("cid");
	    	}
		
		initViews(NewWeiboActivity.this);
		
		accessToken = AccessTokenKeeper.readAccessToken(this);
		if (accessToken == null||(!accessToken.isSessionValid())) {
			//强制用户登录
			finish();
			showToast("请重新登录");
		}
	}
	
}
