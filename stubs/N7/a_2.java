// Stand-in for the data-transport Event: payload, priority and product data.
package N7;

public class a_2 {
    public final Object payload;
    public final e_2 priority;
    public final b_2 productData;

    public a_2(Object payload, e_2 priority, b_2 productData) {
        this.payload = payload;
        this.priority = priority;
        this.productData = productData;
    }
}
