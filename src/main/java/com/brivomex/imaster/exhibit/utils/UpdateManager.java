/*
 * Downloads an APK while a horizontal progress dialog shows its progress, then launches the system
 * installer for it. Building the manager shows the dialog at once; download() then fetches the URL
 * to a fixed file path and feeds kilobyte progress into the dialog. On success it dismisses the
 * dialog, shows a toast and passes through the install-permission check before installApk(). The
 * download and the install both use the path from getApkPath(). The downloading flag is raised
 * when a download starts and cleared on failure.
 */
package com.brivomex.imaster.exhibit.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import android.text.TextUtils;
import android.widget.Toast;

import com.brivomex.imaster.baselib.BaseApp;
import com.brivomex.imaster.baselib.utils.PermissionUtils;
import com.brivomex.imaster.exhibit.BooleanConstants;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.jingdong.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

/**
 * APP 更新管理类
 */

public class UpdateManager {

	private Context context;

	private ProgressDialog progressDialog;

	/**
	 * The dialog is created and shown here, so the context must be able to host a dialog;
	 * download() is called afterwards.
	 */
	public UpdateManager(Context context) {
		this.context = context;
		progressDialog = new ProgressDialog(this.context);
		setupDialog();
	}

	/**
	 * 安装新版本时检查是否有安装应用的权限（仅针对Android 8.0及以上的应用），需要先取得用户对你APP的授权，才能安装
	 */
	private void checkInstallPermissionAndInstall() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// On Android 8.0 and later the user must allow this app to install packages. When that
			// is not yet allowed, the request goes through PermissionUtils with request code 100,
			// and installApk() runs only from the granted callback.
			boolean installAllowed = context.getPackageManager().canRequestPackageInstalls();
			if (!installAllowed) {
				PermissionUtils.requestPermissions((Activity) context, 100, new String[] {}
						, new PermissionUtils.PermissionCallback() {
				  @Override
				  public void onPermissionGranted() {
				    installApk();
				  }
				
				  @Override
				  public void onPermissionDenied() {
				  }
				}
            );
			} else {
				installApk();
			}
		} else {
			installApk();
		}
	}

	/**
	 * 获取FileProvider的authority
	 */
	private String getFileProviderAuthority() {
		String authority = "";
		try {
			// Returns the authority of the first FileProvider whose authority ends in
			// ".fileProvider". If none matches, or the lookup throws, the package name plus
			// ".fileProvider" is used; for a package example.app that is example.app.fileProvider.
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
			ProviderInfo[] providers = packageInfo.providers;
			if (providers != null) {
				for (ProviderInfo provider : providers) {
					if (FileProvider.class.getName().equals(provider.name) && provider.authority.endsWith(".fileProvider")) {
						authority = provider.authority;
						return authority;
					}
				}
			}
		} catch (Exception e) {
		}
		if (TextUtils.isEmpty(authority)) {
			authority = context.getPackageName() + ".fileProvider";
		}
		return authority;
	}

	private void setupDialog() {
		progressDialog.setTitle(App.getInstance().getString(R.string.dialog_app_update_title));
		// DISABLED is checked before ENABLED; the default icon is used only when neither flag is
		// set.
		if (BooleanConstants.DISABLED) {
			progressDialog.setIcon(R.mipmap.app_icon_baoli);
		} else if (BooleanConstants.ENABLED) {
			progressDialog.setIcon(R.mipmap.app_icon_jingdong);
		} else {
			progressDialog.setIcon(R.mipmap.app_icon);
		}
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		// Progress is a percentage from 0 to 100, matching what updateProgress computes.
		progressDialog.setMax(100);
		progressDialog.setProgress(0);
		// Not cancelable, so the dialog stays up until dismissDialog runs from a download
		// callback.
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	private void dismissDialog() {
		try {
			if (context != null) {
				if (context instanceof Activity) {
					// Dismissal is skipped while the activity is finishing. A dialog whose window
					// is already detached throws IllegalArgumentException on dismiss, and that
					// exception is caught below.
					if (((Activity) context).isFinishing()) {
						return;
					}
				}
			}
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 是否正在下载中
	 */
	private boolean downloading;

	public boolean isDownloading() {
		return downloading;
	}

	private String downloadPath;

	/**
	 * 下载 APP
	 */
	public void download(String downloadUrl) {
		downloading = true;

		downloadPath = getApkPath(context);
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.download(downloadUrl, downloadPath, new RequestCallBack<File>() {
			@Override
			public void onFailure(HttpException e, String s) {
				dismissDialog();
				downloading = false;

				Toast.makeText(BaseApp.getAppInstance(), App.getInstance().getString(R.string.toast_download_fail), Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onSuccess(ResponseInfo<File> responseInfo) {
				dismissDialog();
				Toast.makeText(BaseApp.getAppInstance(), App.getInstance().getString(R.string.toast_download_success), Toast.LENGTH_SHORT).show();

				checkInstallPermissionAndInstall();
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
				super.onLoading(total, current, isUploading);
				// Byte counts are turned into kilobytes before the percentage is computed; for
				// example, 2,048,000 of 4,096,000 bytes becomes 2000 of 4000, which gives 50.
				updateProgress(total / 1024, current / 1024);
			}
		});
	}

	public static String getApkPath(@NonNull Context context) {
		File apkDir = context.getApplicationContext().getExternalFilesDir("upgrade_apk");
		String apkDirPath = apkDir != null ? apkDir.getAbsolutePath() : context.getFilesDir().getAbsolutePath();
		// The file name is fixed, so each download overwrites the previous APK. App-specific
		// external storage under upgrade_apk is preferred, with the internal files directory used
		// when external storage is unavailable.
		return apkDirPath + File.separatorChar + "visitor20171225" + ".apk" ;
	}

	private void updateProgress(long total, long current) {
		if (progressDialog != null && progressDialog.isShowing()) {
			// Multiplying by 1.0f forces float division, so 1500 of 6000 gives 0.25, which becomes
			// 25, instead of the integer result 0.
			progressDialog.setProgress((int) ((1.0f * current / total) * 100));
		}
	}

	public void installApk() {
		File file = new File(getApkPath(context));

		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		// 判读版本是否在 7.0 以上
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			// 参数 1 上下文, 参数 2Provider 主机地址 与在清单文件中配置的 authority 保持一致;参数 3 共享的文件 apk 缓存地址
			intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			Uri apkUri = FileProvider.getUriForFile(context, getFileProviderAuthority(), file);
			intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
			// 对目标应用临时授权该 Uri 所代表的文件
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
			// NEW_TASK lets startActivity succeed even when the context is not an Activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		} else {
			// 判断版本大于等于 7.0,要用下面的 FileProvider, 否则要用以前的 Uri.fromFile(file)
			intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
}
