// Stand-in for the data-transport ProductData (the product id an event is logged for).
package N7;

public class b_2 {
    public final int productId;

    public b_2(int productId) {
        this.productId = productId;
    }
}
