/*
 * Serves three actions from one Function1 type, chosen by kind at construction. Kind 0 takes a
 * CoroutineContext, launches RideEndErrorNavigation in a new scope built from it, and returns
 * without waiting. The other kinds take a ScanIdViewState and return an updated copy. Kind 1 also
 * rewrites the view model's fileList, keeping the photo list and the step state in step.
 */
package app.cydezo;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

// kind 0: starts observing navigation results; 1: removes the current photo; otherwise: moves to the next photo page
public final class PhotoPageAction implements Function1
{
    public final int kind;
    public final FileStorageViewModel viewModel;

    public PhotoPageAction(FileStorageViewModel viewModel, int kind)
    {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object input)
    {
        switch(this.kind)
        {
            case 0:
            {
                // A new scope is built from the given context. CoroutineStart.DEFAULT schedules
                // the body right away, and this returns Unit without waiting for it.
                BuildersKt
                .launch
                (
                    CoroutineScopeKt.CoroutineScope((CoroutineContext)input),
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    new RideEndErrorNavigation(this.viewModel, null)
                );
                return Unit.INSTANCE;
            }
            case 1:
            {
                final ScanIdViewState scanIdViewState = (ScanIdViewState) input;

                final MutableStateFlow fileList = viewModel.fileList;
                // The current list is copied into an ArrayList for editing, then a new list is
                // published. The flow therefore receives a value that differs from the old one.
                final ArrayList newList = new ArrayList((Collection) fileList.getValue());
                // currentStep is one-based here: step 1 removes index 0 and step 3 removes index
                // 2. Step 0 would give index -1, and ArrayList.remove throws
                // IndexOutOfBoundsException.
                newList.remove(scanIdViewState.getCurrentStep() - 1);
                fileList.setValue(kotlin.collections.CollectionsKt.toList(newList));
                
                // After removal the state goes back to step 0 with no photo.
                return ScanIdViewState.copy
                (
                    scanIdViewState,
                    null,                                   // photoFile
                    0,                                      // currentStep
                    false,                                  // finished
                    false,
                    false,
                    null, null, 122, null                   // default mask
                );
            }
            default:
            {
                final ScanIdViewState scanIdViewState = (ScanIdViewState) input;
                final List photos = (List) viewModel.fileList.getValue();

                // Example with three texts: step 0 becomes step 1, finished is false, and the
                // photo is photos[0] if present. Step 2 becomes step 3, which equals the size, so
                // finished is true.
                int currentStep = scanIdViewState.getCurrentStep();
                int nextStep = currentStep + 1;

                // The end is measured against the number of texts, not the number of photos taken.
                boolean finalPage = nextStep == viewModel.cydeZoArgs.getCydeZoTexts().size();

                // Index currentStep is the slot for the next, one-based step; null when that photo
                // has not been taken yet.
                File nextPhoto = currentStep < photos.size() ? (File) photos.get(currentStep) : null;

                return ScanIdViewState.copy
                (
                    scanIdViewState,
                    nextPhoto,                  // photoFile
                    nextStep,                   // currentStep
                    finalPage,                  // finished
                    false,
                    false,
                    null, null, 120, null       // default mask
                );
            }
        }
    }
}
