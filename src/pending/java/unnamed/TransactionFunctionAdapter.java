/*
 * Adapts a Firestore transaction function to the library's Function type. Given a core
 * transaction, it calls a static FirebaseFirestore method with the stored instance, executor and
 * function, and returns that method's result.
 */
package unnamed;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Transaction;
import com.google.firebase.firestore.util.Function;

import java.util.concurrent.Executor;

public final class TransactionFunctionAdapter implements Function {
    public final FirebaseFirestore firestore;
    public final Transaction.Function transactionFunction;
    public final Executor executor;

    public TransactionFunctionAdapter(final FirebaseFirestore firestore, final Executor executor, final Transaction.Function transactionFunction) {
        this.firestore = firestore;
        this.executor = executor;
        this.transactionFunction = transactionFunction;
    }

    @Override
    public final Object apply(final Object value) {
        // The argument must be the core Transaction type, not the public Transaction, or the cast
        // throws ClassCastException.
        final com.google.firebase.firestore.core.Transaction transaction = (com.google.firebase.firestore.core.Transaction) value;
        return FirebaseFirestore.f(this.firestore, this.executor, this.transactionFunction, transaction);
    }
}
