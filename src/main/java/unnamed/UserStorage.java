/*
 * Keeps the signed-in user's state in the private SharedPreferences file "user". That state is the
 * profile JSON, a login flag, local name and avatar overrides, and an encrypted token. For the
 * token, saveToken writes a fresh key to a private file and the ciphertext to preferences, so
 * loadToken needs both to recover it. Every write uses synchronous commit.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 有关用户相关信息存储
 * 
 */
public class UserStorage {
	public static final String PREFS_NAME = "user";
	public static final String KEY_USER_ID = "userId";
	public static final String KEY_USER_INFO = "userInfo";
	public static final String KEY_TOKEN = "token";
	public static final String KEY_IS_LOGIN = "isLogin";
	/**
	 * This file sits in getFilesDir and holds the raw key bytes from TokenCipher.generateKey.
	 */
	public static final String TOKEN_FILE_NAME = "tempFile";

	/**
	 * A null info is ignored and leaves both the stored profile and the overrides untouched.
	 */
	public static void saveUser(Context context, JSONObject info) {
		if (info != null) {
			SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME,
					Context.MODE_PRIVATE).edit();
			editor.putString(KEY_USER_INFO, info.toString());
			editor.commit();
			/*清除本地覆盖的用户名和头像*/
			saveUserValue(context, "userName", "");
			// Resetting the overrides to "" makes loadUser show the freshly saved server name and
			// avatar again.
			saveUserValue(context, "userHead", "");
		}
	}

	/**
	 * Returns null when no profile was saved.
	 */
	public static UserProfile loadUser(Context context) {
		SharedPreferences sp = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		String info = sp.getString(KEY_USER_INFO, "");
		UserProfile userProfile = null;
		if (!TextUtils.isEmpty(info)) {
			userProfile = new UserProfile();
			try {
				// If the stored text is not valid JSON, the exception is printed and the empty
				// UserProfile created above is returned, not null.
				userProfile.fillFrom(new JSONObject(info));
				String userName = getUserValue(context, "userName");
				if (!TextUtils.isEmpty(userName)) {
					// A non-empty local override wins over the value from the stored JSON.
					userProfile.nickname = userName;
				}
				String userHead = getUserValue(context, "userHead");
				if (!TextUtils.isEmpty(userHead)) {
					userProfile.headImageUrl = userHead;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return userProfile;
	}

	public static void clearUser(Context context) {
		SharedPreferences.Editor edit = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE).edit();
		// clear removes every key in "user", including the login flag, the token ciphertext and
		// the overrides. The key file in getFilesDir is not touched.
		edit.clear();
		edit.commit();
	}

	public static boolean isLoggedIn(Context context) {
		SharedPreferences sp = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		return sp.getBoolean(KEY_IS_LOGIN, false);
	}

	public static void markLoggedIn(Context context) {
		SharedPreferences sp = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		sp.edit().putBoolean(KEY_IS_LOGIN, true).commit();
	}

	public static void markLoggedOut(Context context) {
		SharedPreferences sp = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		sp.edit().putBoolean(KEY_IS_LOGIN, false).commit();
	}

	/**
	 * Each save generates a new key, so a token saved earlier can only be read with the key file
	 * written at that save.
	 */
	public static void saveToken(Context context, String token) {
		SharedPreferences.Editor edit = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE).edit();

		OutputStream os = null;
		try {
			File dir = context.getFilesDir();
			File file = new File(dir, TOKEN_FILE_NAME);
			// append is false, so the previous key is overwritten rather than extended.
			os = new FileOutputStream(file, false);

			byte[] key = TokenCipher.generateKey();
			if (key != null) {
				os.write(key);
				String encrypted = TokenCipher.encrypt(key, token);
				// The ciphertext is stored only when a key was produced. Any exception is
				// swallowed.
				edit.putString(KEY_TOKEN, encrypted);
			}
		} catch (Exception ex) {
		} finally {
			if (os != null) {
				try {
					os.close();
				} catch (IOException e) {
				}
			}
		}
		// Commit runs after the finally block, so it happens even after a failure, saving whatever
		// was put, possibly nothing.
		edit.commit();
	}

	/**
	 * Returns "" when the key file is missing, no ciphertext is stored, or decryption throws.
	 */
	public static String loadToken(Context context) {
		SharedPreferences sp = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		String token = "";
		File file = new File(context.getFilesDir(), TOKEN_FILE_NAME);
		if (file.exists()) {
			InputStream input = null;
			byte[] buffer = new byte[1024];
			int bytesRead;

			try {
				input = new FileInputStream(file);
				ByteArrayOutputStream output = new ByteArrayOutputStream();
				// The whole file is read in 1024-byte chunks, so a key of any length is recovered
				// intact.
				while ((bytesRead = input.read(buffer)) != -1) {
					output.write(buffer, 0, bytesRead);
				}

				byte[] data = output.toByteArray();
				String stored = sp.getString(KEY_TOKEN, "");
				// Decryption is skipped when the preferences hold no ciphertext.
				if (!"".equals(stored)) {
					token = TokenCipher.decrypt(data, stored);
				}
			} catch (Exception ex) {
			} finally {
				if (input != null) {
					try {
						input.close();
					} catch (IOException e) {
					}
				}
			}
		}
		return token;
	}

	/**
	 * Values share the "user" preferences file, so clearUser also wipes them, e.g. userName and
	 * userHead.
	 */
	public static void saveUserValue(Context context, String key, String value) {
		SharedPreferences.Editor edit = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE).edit();
		edit.putString(key, value);
		edit.commit();
	}

	public static String getUserValue(Context context, String key) {
		SharedPreferences sp = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		// A missing key yields "", which loadUser treats as "no override".
		return sp.getString(key, "");
	}
}
