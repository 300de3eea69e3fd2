/*
 * Turns an SDK exception into a failed state stored in the repository. For SNSException it also
 * notifies any registered error handler. The same exception object is returned so callers can
 * rethrow it. Exception types that are not listed leave the state unchanged.
 */
package com.ixrevan.sns.internal.core.domain.base;

import com.ixrevan.sns.core.data.listener.SNSErrorHandler;
import com.ixrevan.sns.core.data.model.SNSApplicantNotFoundException;
import com.ixrevan.sns.core.data.model.SNSConfigNotFoundException;
import com.ixrevan.sns.core.data.model.SNSException;
import com.ixrevan.sns.core.data.model.SNSSDKState;
import com.ixrevan.sns.internal.core.common.PluginRegistry;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;
import com.ixrevan.sns.internal.log.Log2;
import com.ixrevan.sns.internal.log.LogTags;

/**
 * A utility class to map exceptions to SNSSDKState.
 */
public abstract class ExceptionStateMapper {


    /**
     * Maps exceptions to SNSSDKState and updates the state in the repository.
     *
     * @param repository The CommonRepository for setting the state.
     * @param exception  The exception to map.
     * @return           The exception.
     */
    public static Exception mapException(CommonRepository repository, Exception exception) {
        // SNSException is tested before the not-found types, so those branches apply only to
        // exceptions outside that hierarchy.
        if (exception instanceof SNSException) {
            if (exception instanceof SNSException.Api) {
                Integer code = ((SNSException.Api) exception).getCode();
                SNSSDKState.Failed failed;
                // Only an exact code of 401 maps to Unauthorized; a null code or any other code,
                // such as 500, maps to Unknown with the exception attached.
                if (code != null && code == 401) {
                    failed = SNSSDKState.Failed.Unauthorized.INSTANCE;
                } else {
                    failed = new SNSSDKState.Failed.Unknown(exception);
                }
                repository.setState(failed);
            } else if (exception instanceof SNSException.Unknown) {
                repository.setState(new SNSSDKState.Failed.Unknown(exception));
            } else if (exception instanceof SNSException.Network) {
                repository.setState(new SNSSDKState.Failed.NetworkError(exception));
            }
            // Anything the handler throws is caught and logged, so it never escapes mapException
            // in place of the original exception.
            try {
                SNSErrorHandler listener = PluginRegistry.INSTANCE.getErrorHandler();
                if (listener != null) {
                    listener.onError((SNSException) exception);
                }
            } catch (Exception ex) {
                String tag = LogTags.tagFor(repository);
                // A null message is logged as an empty string.
                Log2.INSTANCE.e(tag, ex.getMessage() != null ? ex.getMessage() : "", ex);
            }

        } else if (exception instanceof SNSApplicantNotFoundException) {
            repository.setState(new SNSSDKState.Failed.ApplicantNotFound(exception));
        } else if (exception instanceof SNSConfigNotFoundException) {
            repository.setState(new SNSSDKState.Failed.InitialLoadingFailed(exception));
        }

        // Returned unchanged in every branch, including for types that set no state.
        return exception;
    }
}
