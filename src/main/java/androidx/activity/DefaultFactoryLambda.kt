/*
 * Returns the activity's default view-model provider factory, read anew on each invocation.
 */
package androidx.activity

class DefaultFactoryLambda(val owner: ComponentActivity) :
            () -> Any {
            override fun invoke(): Any {
                return owner.defaultViewModelProviderFactory
            }
        }
