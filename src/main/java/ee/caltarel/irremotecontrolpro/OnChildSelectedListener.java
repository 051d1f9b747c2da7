/*
 * Callback by which a list reports the chosen category and item position.
 */
package ee.caltarel.irremotecontrolpro;

public interface OnChildSelectedListener {

    public void onChildSelected(int categoryId, int elementId);

}
