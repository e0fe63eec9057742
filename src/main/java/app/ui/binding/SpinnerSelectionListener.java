/*
 * Inverse-binding listener for two spinners of FilterFormBinding, told apart by the id given at
 * construction.
 */
package app.ui.binding;

import contactus.ContactUsViewModel;

// Writes the selected spinner position back into the contact form's view model.
public final class SpinnerSelectionListener implements androidx.databinding.InverseBindingListener {

	public final int spinnerId;
	public final FilterFormBinding host;

	public SpinnerSelectionListener(FilterFormBinding host, int spinnerId) {

		this.spinnerId = spinnerId;
		this.host = host;
	}

	@Override
	public final void onChange() {

		// Id 0 reads the second-subject spinner into secondSubjectIndex; any other id reads the
		// carrier spinner into carrierIndex. A null view model or a null target field drops the
		// selection.
		switch (spinnerId) {

  		case 0: {

			int position = host.secondSubjectSpinner.getSelectedItemPosition();
			ContactUsViewModel model = host.viewModel;

			if (model != null) {

				var sink = model.secondSubjectIndex;

				if (sink != null) {
					sink.setValue(position);
				}
			}
			return;
  		}

  		default: {

			int position = host.carrierSpinner.getSelectedItemPosition();
			ContactUsViewModel model = host.viewModel;

			if (model != null) {

				var sink = model.carrierIndex;

				if (sink != null) {
					sink.setValue(position);
				}
			}
  	}
  }
}
}
