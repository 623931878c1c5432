package unnamed;

/**
 * 字段解析对象
 */
public class Parser<T> {
    /**
     * 解析参数
     *
     * @param data Json参数对象
     * @return 返回解析对象
     */
    public T parse(Object data) {
        // Always returns null. Subclasses supply the real parsing.
        return null;
    }
}
