/*
 * Generic single-method callback that receives a result of type TResult.
 */
package maps.wrapper;

public interface LocationCallback<TResult> {

	void onSuccess(TResult result);

}
