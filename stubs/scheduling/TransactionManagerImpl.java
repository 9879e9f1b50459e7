package scheduling;

import com.nearme.transaction.BaseTransaction;
import com.nearme.transaction.ITransactionManager;

import java.util.concurrent.Executor;

/** Stand-in for the maker's platform library's transaction manager: runs each on its scheduler. */
public class TransactionManagerImpl implements ITransactionManager {

    @Override
    public void startTransaction(BaseTransaction<?> transaction, Executor scheduler) {
        scheduler.execute(transaction);
    }
}
