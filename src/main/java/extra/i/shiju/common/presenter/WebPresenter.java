/*
 * Drives a WebViewFragment: it reads url, from_type and referer from the arguments, installs a
 * WebPlugin and a MyUrlIntercepter on the view, and loads the page by one of three routes. It also
 * serves the page's file-upload requests. A callback stored through setFilePathCallback or
 * setUriCallback opens a camera/gallery chooser. The chosen path starts an activity with request
 * code 2 or 3, and onActivityResult hands the resulting Uri to the stored callback. Other results
 * are forwarded to the plugin and interceptor while they exist, between onRestoreState and
 * onDestroy.
 */
package extra.i.shiju.common.presenter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import extra.i.common.file.FileUtils;
import extra.i.component.base.BasePresenter;
import extra.i.component.base.IView;
import extra.i.component.constants.Logs;
import extra.i.component.helper.DeviceHelper;
import extra.i.component.helper.ShareHelper;
import extra.i.component.helper.SysHelper;
import extra.i.component.helper.ToastHelper;
import extra.i.component.ui.dialog.CommonDialog;
import extra.i.component.web.MyUrlIntercepter;
import extra.i.component.web.Protocols;
import extra.i.component.web.WebInterface;
import extra.i.component.web.WebPlugin;
import extra.i.shiju.common.adapter.SimpleTextAdapter;
import extra.i.shiju.common.fragment.WebViewFragment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class WebPresenter extends BasePresenter<WebViewFragment>
{

	private String url;
	private String fromType;
	private String referer;
	@Inject
	public WebPresenter(IView fragment)
	{
		super(fragment);
	}

	@Override
	protected void onCreate(Bundle bundle)
	{
		// Runs before onRestoreState, which relies on url. An empty or missing url is replaced by
		// the bundled asset page.
		this.url = bundle.getString("url");
		this.fromType = bundle.getString("from_type");
		this.referer = bundle.getString("referer");
		if (TextUtils.isEmpty(url))
		{
			this.url = "file:///android_asset/test.html";
		}
	}

	@Override
	public void onRestoreState(Bundle savedInstanceState)
	{
		if (TextUtils.isEmpty(url))
		{
			finish();
		}
		else
		{
			Logs.h5Scheduler.log("web start load url : %s", url);
			WebInterface wi = getView();
			// The plugin is given only the share protocols, while the interceptor is given all
			// protocols.
			webPlugin = new WebPlugin(wi, Protocols.shareOnlyProtocols);
			urlInterceptor = new MyUrlIntercepter(wi, Protocols.allProtocols);
			getView().addPlugin(webPlugin);
			getView().setUrlIntercepter(urlInterceptor);
			// There are three load routes. from_sale_dialog with a non-empty referer loads with a
			// Referer header. outsite goes through loadExternalUrl, which accepts only http or
			// https. Anything else uses the single-argument loadUrl.
			if ("from_sale_dialog".equals(fromType) && !TextUtils.isEmpty(referer)) {
				Map<String,String> header=new HashMap<>();
				header.put("Referer",referer);
				loadUrl(url,header);
			}else  if("outsite".equals(fromType)){
				loadExternalUrl(url);
			} else {
				loadUrl(url);
			}
		}
	}

	@Override
	protected void onDestroy()
	{
		ShareHelper.noop();
		// With these cleared, later onActivityResult calls skip forwarding.
		this.webPlugin = null;
		this.urlInterceptor = null;
	}

	private WebPlugin webPlugin;
	private MyUrlIntercepter urlInterceptor;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Code 2 is the camera capture from takePhoto and 3 is the gallery pick from pickImage;
		// these must match the codes used in those calls.
		if (requestCode == 2)
		{ //拍照
			if (filePathCallback != null || uriCallback != null)
			{
				Uri uri = null;
				// On success, the photo written to photoFile is added to the gallery and returned
				// as a file Uri. Otherwise the callback still receives null, so the page's request
				// ends.
				if (resultCode == Activity.RESULT_OK)
				{
					insertImageToGallery(photoFile);
					uri = Uri.fromFile(photoFile);
				}
				// When both callbacks are set, only filePathCallback is answered.
				if (filePathCallback != null)
				{
					Uri[] uris = uri == null ? null : new Uri[]{uri};
					filePathCallback.onReceiveValue(uris);
					Logs.h5Scheduler.log("valueCallback: $s ", String.valueOf(uris));
				}
				else
				{
					uriCallback.onReceiveValue(uri);
					Logs.h5Scheduler.log("valueCallback2: $s", String.valueOf(uri));
				}
			}
		}
		else if (requestCode == 3)
		{ //选择图片
			if (filePathCallback != null)
			{
				// The platform helper turns the result into a Uri array, or null when nothing
				// usable was returned.
				Uri[] uris = parseFileChooserResult(resultCode, data);
				filePathCallback.onReceiveValue(uris);
				Logs.h5Scheduler.log("valueCallback:" + uris);
			}
			else if (uriCallback != null)
			{
				Uri uri = null;
				if (data != null && resultCode == Activity.RESULT_OK)
				{
					uri = data.getData();
				}
				uriCallback.onReceiveValue(uri);
				Logs.h5Scheduler.log("valueCallback2: " + uri);
			}
		}
		else
		{
			if (webPlugin != null)
			{
				webPlugin.onActivityResult(requestCode, resultCode, data);
			}
			if (urlInterceptor != null)
			{
				urlInterceptor.onActivityResult(requestCode, resultCode, data);
			}
		}
	}
	/**
	 * Pending upload callbacks: the array form and the single-Uri form. They are answered by
	 * onActivityResult or by the chooser's cancel listener.
	 */
	ValueCallback<Uri[]> filePathCallback;
	ValueCallback<Uri> uriCallback;
	public void setFilePathCallback(ValueCallback<Uri[]> filePathCallback)
	{
		this.filePathCallback = filePathCallback;
		// The callback is stored before the dialog opens because the dialog's listeners read it.
		showChooser();
	}

	public void setUriCallback(ValueCallback<Uri> outValueCallback)
	{
		this.uriCallback = outValueCallback;
		showChooser();
	}

	public void downloadFile(String url, String mimeType)
	{
		Logs.h5Scheduler.log("DownLoad"+ MimeTypeMap.getSingleton().getMimeTypeFromExtension("apk")+" mimetype:"+mimeType) ;
		// URLs ending in .apk, in any letter case, go to downloadOrOpen; all others go to openUrl.
		if(url.toLowerCase().endsWith(".apk")){
			if(MimeTypeMap.getSingleton().getMimeTypeFromExtension("apk").equals(mimeType)){
				SysHelper.downloadOrOpen(getActivity(),url);
			}else{
				SysHelper.downloadOrOpen(getActivity(),url);
			}
		}else{
			SysHelper.openUrl(getActivity(), url);
		}
	}

	protected final void showChooser()
	{
		// Without mounted external storage, only a toast is shown and the dialog is skipped.
		if (!DeviceHelper.isExternalStorageMounted())
		{
			ToastHelper.showToast("未检测到存储空间");
			return;
		}
		// Item order matters, because the item listener maps position 0 to takePhoto and position
		// 1 to pickImage.
		String[] titles = new String[]{"相机", "图库"};
		SimpleTextAdapter adapter = new SimpleTextAdapter(getContext(), titles);
		CommonDialog.with(getActivity())
				.setAdapter(adapter, new WebPresenter$3(this))
				.setOnCancelListener(new WebPresenter$2(this))
				.setButtons(new CommonDialog.DialogBtn[]{new CommonDialog.CancelDialogBtn()}).show();
	}

	private File photoFile;

	final void takePhoto()
	{
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
		{ // 判断是否有SD卡
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); // 调用android自带的照相机
			// A MediaStore entry is inserted, but the camera writes to a cache-dir file named from
			// that entry Uri's hash; for example, hash 12345 gives 12345.jpg. onActivityResult
			// later reads this same photoFile.
			ContentValues contentValues = new ContentValues(3);
			contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, "demoapp");
			contentValues.put(MediaStore.Images.Media.DESCRIPTION, "demoapp");
			contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
			Uri uri = getContentResolver().insert(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
			photoFile = new File(getCacheDir(), uri.hashCode() + ".jpg");
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile)); // 指定调用相机拍照后照片的储存路径
			startActivityForResult(intent, 2);
		}
		else
		{
			ToastHelper.showToast("缺少SD卡");
		}
	}
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private Uri[] parseFileChooserResult(int resultCode, Intent data)
	{
		// FileChooserParams exists only from Lollipop, hence the API target.
		return WebChromeClient.FileChooserParams.parseResult(resultCode, data);
	}

	private void insertImageToGallery(File file)
	{
		ContentValues localContentValues = new ContentValues();
		// Registers the existing file path in the external images table so the photo appears in
		// the gallery.
		localContentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
		localContentValues.put("mime_type", "image/jpeg");
		this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, localContentValues);
	}

	final void pickImage()
	{
		// Any earlier camera file is deleted before the gallery pick starts.
		FileUtils.deleteFile(photoFile);
		Intent localIntent = new Intent(Intent.ACTION_PICK);
		localIntent.setType("image/*");
		startActivityForResult(localIntent, 3);
	}

	public void loadUrl(String webUrl)
	{
		if (webUrl != null)
		{
			getView().runScript(webUrl);
		}
	}

	public void loadUrl(String webUrl, Map<String, String> header)
	{
		if (webUrl != null)
		{
			getView().loadUrl(webUrl, header);
		}
	}
	public void loadExternalUrl(String webUrl)
	{
		// Only http or https URLs are loaded; anything else is ignored without notice.
		if (URLUtil.isNetworkUrl(webUrl))
		{
			getView().runScript(webUrl);
		}
	}
}
