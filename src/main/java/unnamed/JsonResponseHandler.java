/*
 * Turns HTTP JSON replies into typed results for subclasses. The concrete type argument T is read
 * by reflection. A JSON array becomes a String or Parser array or list, and a JSON object becomes
 * a PageResult, the raw JSONObject or one parsed Parser. Each result goes to handleResult.
 * Failures always run the base handler first, then show a toast. Some server error codes also
 * trigger a logout.
 */
package unnamed;

import android.text.TextUtils;

import com.fensarel.everyonelove.App;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonResponseHandler<T> extends BaseJsonHandler {

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
		super.onSuccess(statusCode, headers, response);
		// 解析返回数据类型
		TypeInfo ti = resolveResultType(this);
		// rawType is the container, for example List for List<UserAddress>. It is null when T is a
		// plain class.
		Class rawType = ti.getRawType();
		Class componentType = ti.getComponentType();

		// isArray is true only when TypeInfo stored the Array.class marker, which happens for a
		// GenericArrayType argument.
		boolean isArray = rawType != null ? Array.class
				.isAssignableFrom(rawType) : false;
		boolean isList = rawType != null ? Collection.class
				.isAssignableFrom(rawType) : false;
				
		// String elements are checked first. If rawType is neither array nor collection, array
		// stays null and handleResult receives null.
		if (String.class.isAssignableFrom(componentType)) { // set of string
			int size = response.length();

			Object array = null;
			if (isArray) {
				array = Array.newInstance(componentType, size);
			} else if (isList) {
				array = new ArrayList<String>();
			}

			for (int i = 0; i < size; i++) {
				// optString converts non-string elements to their text form, and gives "" for null
				// entries.
				String value = response.optString(i);
				if (isArray) {
					Array.set(array, i, value);
				} else if (isList) {
					((List<String>) array).add(value);
				}
			}
            handleResult((T)array);
		} else if (Parser.class.isAssignableFrom(componentType)) {
			// Each element gets a fresh instance of componentType, so Parser subclasses need an
			// accessible no-arg constructor.
			int length = response.length();

			Object array = null;
			if (isArray) {
				array = Array.newInstance(componentType, length);
			} else if (isList) {
				array = new ArrayList<Parser>();
			}

			Parser result;
			for (int i = 0; i < length; i++) {
				result = null;
				// optJSONObject returns null for an element that is not an object, and that null
				// is still passed to parse.
				JSONObject json = response.optJSONObject(i);
				try {
					// If instantiation fails, the exception is printed and result stays null, so
					// that slot holds null rather than being skipped.
					result = (Parser) ((Parser) componentType.newInstance())
							.parse(json);
				} catch (InstantiationException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}

				if (isArray) {
					Array.set(array, i, result);
				} else if (isList) {
					((List<Parser>) array).add(result);
				}
			}

			// Unlike the String branch, a Parser type that is neither array nor list produces no
			// handleResult call at all.
			if (array != null) {
               handleResult((T)array);
			}
		} else {
			// Any other element type ends the callback with this exception.
			throw new ClassCastException("all result class must extend Model");
		}
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);

		// 解析返回数据类型
		TypeInfo ti = resolveResultType(this);
		Class rawType = ti.getRawType();
		Class componentType = ti.getComponentType();
		// 分页数据获取分页数据实例
		boolean isPaged = false;
		// If the PageResult cannot be instantiated, the exceptions are swallowed and control falls
		// through to the single-record handling below, using componentType.
		try {
			// Example: PageResult<ChatMessage> gives rawType PageResult, so each "Data" item is
			// parsed as a ChatMessage.
			isPaged = rawType != null ? PageResult.class
					.isAssignableFrom(rawType) : false;
			if (isPaged) {
				// The PageResult is made with its no-arg constructor and filled from the top-level
				// fields. Items come from the "Data" array; without one the page is empty.
				PageResult pageResult = ((PageResult) rawType.newInstance())
						.fillFrom(response);
				JSONArray data = response.optJSONArray("Data");
				int length = data == null ? 0 : data.length();

				Parser result = null;
				for (int i = 0; i < length; i++) {
					result = null;
					JSONObject json = data.optJSONObject(i);
					try {
						result = (Parser) ((Parser) componentType.newInstance())
								.parse(json);
					} catch (InstantiationException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
					// Items whose instantiation failed are added as null, so the page keeps its
					// item count.
					pageResult.addItem(result);
				}
				if (pageResult != null) {
					handleResult((T)pageResult);
					// The return keeps a paged reply from also being delivered through the
					// single-record path.
					return;
				}
			}
		} catch (InstantiationException e) {
		} catch (IllegalAccessException e) {
		}

		// 返回单条记录或结果
		if (JSONObject.class.isAssignableFrom(componentType)) {
          // When T is JSONObject, the response object itself is handed over unparsed.
          handleResult((T)response);
		} else if (Parser.class.isAssignableFrom(componentType)) {
			Object result = null;
			try {
				result = ((Parser) componentType.newInstance())
						.parse(response);
			} catch (InstantiationException e) {
			} catch (IllegalAccessException e) {
			}
			// If instantiation fails, result stays null and the handler gets no handleResult call
			// for this reply.
			if (result != null) {
              handleResult((T)result);
			}
		} else {
			// result must be a JSONObject or extend Parser
			throw new ClassCastException("all result class must extend Model");
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		 super.onFailure(statusCode, headers, responseString, throwable); 
		// Status 0 is what RequestClient passes when the device is offline.
		if(statusCode==0){
			ToastUtil.show("请检查网络设置！");
		}else if (!TextUtils.isEmpty(responseString)){
		     try {
				// The error body must be a JSON object with "msg" and "code". A non-JSON body is
				// ignored, with no toast.
				JSONObject errorJSONObject=new JSONObject(responseString);//服务器抛出部分异常信息
				ToastUtil.show(errorJSONObject.optString("msg"));
				handleErrorCode(errorJSONObject.optString("code"));
			} catch (JSONException e) {
			}
		}else{
			// With an empty body, the throwable's message is shown, or "" when there is no
			// throwable.
			ToastUtil.show(throwable == null ? "" : throwable
			 .getMessage());
		}

	}
	
	/**
	 * Only the four codes listed log the user out, through Navigator.logout with the application
	 * instance. Other codes and empty codes do nothing.
	 */
	private void handleErrorCode(String code){
		if(!TextUtils.isEmpty(code)
				&&("103".equals(code) || "1009".equals(code) 
				|| "1010".equals(code) || "1011".equals(code) )){
			Navigator.logout(App.instance);			
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable,
			JSONObject errorResponse) {
		super.onFailure(statusCode, headers, throwable, errorResponse);
		// Routes JSON errors through the String overload, so they get the same toast and logout
		// logic. A null errorResponse becomes "" and lands in the throwable-message branch.
		onFailure(statusCode, headers,
				errorResponse == null ? "" : errorResponse.toString(),
				throwable);
	}

	/**
	 * 获得List<T> 或者 T[] 内的结果值类型
	 * @param handler
	 * @return TypeInfo
	 */
	public static TypeInfo resolveResultType(BaseJsonHandler handler) {
		// This works only on a subclass with a concrete argument, such as an anonymous new
		// JsonResponseHandler<UserProfile>(){...}. getClass is the runtime class, so its
		// superclass carries T.
		Class handlerClass = handler.getClass();
		Type type = handlerClass.getGenericSuperclass();
		TypeInfo ti = parseTypeArgument(type);
		if (ti == null) {
			// The fallback reads the first implemented interface, so a class with no interfaces
			// throws ArrayIndexOutOfBoundsException here.
			type = handlerClass.getGenericInterfaces()[0];
			ti = parseTypeArgument(type);
		}
		return ti;
	}

	private static TypeInfo parseTypeArgument(Type type) {
		if (type != null && (type instanceof ParameterizedType)) {
			ParameterizedType ptype = (ParameterizedType) type;
			// List<T>, T[..]
			Type[] types = ptype.getActualTypeArguments();
			// Only the first type argument is used.
			if (types != null && types.length > 0) {
				return new TypeInfo(types[0]);
			}
		}
		return null;
	}
	
	/**
	 * handle the result
	 * 
	 * @param result
	 */
	protected abstract void handleResult(T result);

	/**
	 * 分拆T的结构成为 容器类型与泛型的类型
	 * 
	 */
	public static class TypeInfo {
		/**
		 * rawType is null for a plain class and Array.class for an array argument. Otherwise it is
		 * the generic container.
		 */
		private Class<?> rawType;
		private Class<?> componentType;

		private TypeInfo(Class<?> rawType, Class<?> componentType) {
			this.componentType = componentType;
			this.rawType = rawType;
		}

		/**
		 * 数组 形态的 T[]
		 * @param componentType
		 */
		public static TypeInfo arrayOf(Class<?> componentType) {
			// Array.class serves as the marker that onSuccess tests to choose array output.
			return new TypeInfo(Array.class, componentType);
		}

		/**
		 * 泛型的是 T
		 */
		public static TypeInfo typeOf(Class<?> cls) {
			// A null rawType sends onSuccess down the single-object path.
			return new TypeInfo(null, cls);
		}

		/**
		 * 泛型 形态 如 PageResult<T>,Collection<T>
		 * @param rawType
		 * @param componentType
		 */
		public static TypeInfo of(Class<?> rawType, Class<?> componentType) {
			return new TypeInfo(rawType, componentType);
		}

		/**
		 * Examples: PageResult<ChatMessage> gives rawType PageResult and componentType
		 * ChatMessage, and List<UserAddress> gives List and UserAddress. Wallet gives rawType null
		 * and componentType Wallet. A nested argument such as List<List<X>> fails the Class cast.
		 */
		public TypeInfo(Type src) {
			if (src instanceof ParameterizedType) {
				this.rawType = (Class<?>) ((ParameterizedType) src).getRawType();
				this.componentType = (Class<?>) ((ParameterizedType) src)
						.getActualTypeArguments()[0];
			} else if (src instanceof GenericArrayType) {
				// Array.class is the same marker arrayOf uses, so isArray becomes true in
				// onSuccess.
				rawType = Array.class;
				this.componentType = (Class<?>) ((GenericArrayType) src)
						.getGenericComponentType();
			} else {
				// A non-generic argument keeps rawType null. An array class such as String[] also
				// lands here, with the array class as componentType.
				componentType = (Class<?>) src;
			}
		}

		public Class<?> getComponentType() {
			return componentType;
		}

		public void setComponentType(Class<?> componentType) {
			this.componentType = componentType;
		}

		public Class<?> getRawType() {
			return rawType;
		}

		public void setRawType(Class<?> rawType) {
			this.rawType = rawType;
		}

		@Override
		public String toString() {
			return String.format("rawType:%s, componentType:%s", rawType,
					componentType);
		}
	}
}
