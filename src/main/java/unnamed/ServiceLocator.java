/*
 * Returns the RequestClient and ImageLoaderHelper that InstanceFactory.getInstance yields for each
 * class.
 */
package unnamed;

/**
 * 对象定位器
 * 
 */
public class ServiceLocator {
	
	public static RequestClient getRequestClient() {
		return InstanceFactory.getInstance(RequestClient.class);
	}
	
	public static ImageLoaderHelper getImageLoaderHelper(){
		return InstanceFactory.getInstance(ImageLoaderHelper.class);
	}
}
