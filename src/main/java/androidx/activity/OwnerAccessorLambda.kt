/*
 * On each invocation, kind 1 yields the activity's default creation extras, and every other kind,
 * including 0, yields its view-model store.
 */
package androidx.activity

class OwnerAccessorLambda(
            val owner: ComponentActivity,
            val kind: Int,
        ) : () -> Any {
            override fun invoke(): Any {
                return when (kind) {
                    0 -> owner.viewModelStore
                    1 -> owner.defaultViewModelCreationExtras
                    else -> owner.viewModelStore
                }
            }
        }
