/*
 * Lets the user pick an order quantity from 1 to 10 with minus and plus buttons. onCreate binds
 * the views, resets the display and then attaches the handlers. Each handler either changes
 * quantity, shows it and refreshes the buy button, or shows a toast when a bound is reached. The
 * buy button label is built from the total field, which the handlers do not change.
 */
package com.eldeno.hindicalendar.BuyCalendar;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.eldeno.hindicalendar.R;

import unnamed.AdPurchaseActivity;

public class VT_BuyCalendarActivity extends AdPurchaseActivity {

    TextView priceLabel;
    TextView quantityText;
    Button buyButton;
    Button minusButton;
    Button plusButton;
    int price;
    int quantity;
    int total;

    /**
     * Returns the screen to its start state: price 0, a price label holding only spaces and the
     * rupee sign, and quantity 1 shown in its TextView. It writes to the views, so they must be
     * bound before it is called.
     */
    private void resetDisplay() {
        this.price = 0;
        this.priceLabel.setText(new StringBuilder().append(" ").append("  ₹ ").toString());
        this.quantity = 1;
        this.quantityText.setText(String.valueOf(this.quantity));
    }

    public void updateBuyButton() {

        this.buyButton.setText("Buy ( " + total +" \u20b9" + " )");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_calendar);
        priceLabel = findViewById(R.id.buy_labPrice);
        quantityText = findViewById(R.id.buy_labQuantity);
        buyButton = findViewById(R.id.buy_btnBuy);
        minusButton = findViewById(R.id.buy_btnMinus);
        plusButton = findViewById(R.id.buy_btnPlus);

        resetDisplay();
        updateBuyButton();

        minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Quantity never drops below 1. At 1, a press shows the toast and leaves the value
                // and both labels unchanged.
                if (quantity > 1) {
                    quantity--;
                    quantityText.setText("" + quantity);
                    updateBuyButton();
                }
                else
                {
                    Toast.makeText(getApplicationContext(), "Minimum Quantity is 1", Toast.LENGTH_SHORT).show();
                }
            }
        });
        plusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The upper bound is 10. From 9, a press gives 10; at 10, a press only shows the
                // toast.
                if (quantity < 10) {
                    quantity++;
                    quantityText.setText("" + quantity);
                    updateBuyButton();
                }
                else
                {
                    Toast.makeText(getApplicationContext(), "Maximum Quantity is 10", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
}
